/* Stand-in for the BadgeView library (q.rorbin.badgeview, not served by any registry): only the members this app calls. */
package q.rorbin.badgeview;

import android.view.View;

public interface Badge {
    Badge bindTarget(View view);

    Badge setBadgeGravity(int gravity);

    Badge setExactMode(boolean isExact);

    Badge setBadgeTextSize(float size, boolean isSpValue);

    Badge setBadgeNumber(int badgeNum);
}
