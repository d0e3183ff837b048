package devlight.io.library.ntb;

import android.graphics.drawable.Drawable;

/**
 * Stand-in for the tab bar library's model builder, under the name the app calls it by:
 * a(title), b(badge title), a() builds the model.
 */
public class m {
    private final Drawable icon;
    private final int color;
    private String title;
    private String badgeTitle;

    public m(Drawable icon, int color) {
        this.icon = icon;
        this.color = color;
    }

    public m a(String title) {
        this.title = title;
        return this;
    }

    public m b(String badgeTitle) {
        this.badgeTitle = badgeTitle;
        return this;
    }

    public NavigationTabBar.Model a() {
        return new NavigationTabBar.Model(icon, color, title, badgeTitle);
    }
}
