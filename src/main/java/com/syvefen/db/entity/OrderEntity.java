/*
 * Holds the chosen sort mode for the order table; DbHelper keeps it in row id 1 and reads it back
 * as an int.
 */
package com.syvefen.db.entity;

public class OrderEntity {
    private Long rowId;
    /**
     * A null value makes getOrderMode return BY_LAST_OPEN.
     */
    private Integer orderType;

    public OrderEntity() {
    }

    public OrderEntity(Long rowId, Integer orderType) {
        this.rowId = rowId;
        this.orderType = orderType;
    }

    public Long getRowId() {
        return this.rowId;
    }

    public void setRowId(Long rowId) {
        this.rowId = rowId;
    }

    public Integer getOrderType() {
        return this.orderType;
    }

    public void setOrderType(Integer orderType) {
        this.orderType = orderType;
    }
}
