/*
 * Imitates the tab bar library with a row of TextView tabs, one per model given to setModels. A
 * tap or setModelIndex marks the chosen tab with its model's colour and calls the listener at
 * once.
 */
package devlight.io.library.ntb;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the NavigationTabBar library: a row of tabs, one a model with its icon, the
 * selected one on its model's colour. A tap or setModelIndex selects a tab and tells the listener;
 * a tab's badge shows the badge title.
 */
public class NavigationTabBar extends LinearLayout {
    private final List<Model> models = new ArrayList<>();
    private OnTabBarSelectedIndexListener listener;
    private int modelIndex = -1;

    public interface OnTabBarSelectedIndexListener {
        void onEndTabSelected(Model model, int index);
    }

    public static class Model {
        final Drawable icon;
        final int color;
        final String title;
        final String badgeTitle;
        TextView tab;

        Model(Drawable icon, int color, String title, String badgeTitle) {
            this.icon = icon;
            this.color = color;
            this.title = title;
            this.badgeTitle = badgeTitle;
        }

        public void showBadge() {
            tab.setText(badgeTitle);
        }

        /**
         * Builds a model: title(..) and badgeTitle(..) set the texts, build() makes it.
         */
        public static class Builder {
            private final Drawable icon;
            private final int color;
            private String title;
            private String badgeTitle;

            public Builder(Drawable icon, int color) {
                this.icon = icon;
                this.color = color;
            }

            public Builder title(String title) {
                this.title = title;
                return this;
            }

            public Builder badgeTitle(String badgeTitle) {
                this.badgeTitle = badgeTitle;
                return this;
            }

            public Model build() {
                return new Model(icon, color, title, badgeTitle);
            }
        }
    }

    public NavigationTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setModels(List<Model> newModels) {
        removeAllViews();
        models.clear();
        models.addAll(newModels);
        for (int i = 0; i < models.size(); i++) {
            Model model = models.get(i);
            model.tab = new TextView(getContext());
            model.tab.setGravity(Gravity.CENTER);
            model.tab.setTextColor(Color.WHITE);
            model.tab.setContentDescription(model.title);
            model.tab.setCompoundDrawablesWithIntrinsicBounds(null, model.icon, null, null);
            model.tab.setOnClickListener(new TabClickListener(this, i));
            addView(model.tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
    }

    public List<Model> getModels() {
        return models;
    }

    public int getModelIndex() {
        return modelIndex;
    }

    public void setOnTabBarSelectedIndexListener(OnTabBarSelectedIndexListener listener) {
        this.listener = listener;
    }

    public void setModelIndex(int index) {
        modelIndex = index;
        for (int i = 0; i < models.size(); i++) {
            Model model = models.get(i);
            model.tab.setSelected(i == index);
            model.tab.setBackgroundColor(i == index ? model.color : Color.TRANSPARENT);
        }
        if (listener != null) {
            // Here onEndTabSelected is called synchronously and unconditionally, while the library
            // calls it when its selection animation ends.
            listener.onEndTabSelected(models.get(index), index);
        }
    }

    static class TabClickListener implements View.OnClickListener {
        final NavigationTabBar tabBar;
        final int index;

        TabClickListener(NavigationTabBar tabBar, int index) {
            this.tabBar = tabBar;
            this.index = index;
        }

        @Override
        public void onClick(View v) {
            tabBar.setModelIndex(index);
        }
    }
}
