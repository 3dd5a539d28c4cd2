/*
 * Reports to the TrackedScreen base a fixed ScreenName chosen by screenIndex. Indices 0 to 4 map
 * to specific screens, and any other value, such as 7 or -1, yields SELECT_GOOD_PHOTOS_SCREEN.
 */
package app.veltenix.dispatch;

import analyticsmodel.ScreenName;

import analytics.Analytics;
import analytics.TrackedScreen;

public final class ScreenTypeProvider extends TrackedScreen {
    public final int screenIndex;

    public ScreenTypeProvider(Analytics analytics, int screenIndex) {
        // Passes the Analytics object and 0 to the base constructor; screenIndex affects only
        // getScreen.
        super(analytics, 0);
        this.screenIndex = screenIndex;
    }

    @Override
    public final ScreenName getScreen() {
        switch (screenIndex) {
            case 0:
                return ScreenName.PROFILE_CREATING_SCREEN;
            case 1:
                return ScreenName.ANALYZING_PHOTO_SCREEN;
            case 2:
                return ScreenName.ANALYZING_CHOOSE_FACE_SCREEN;
            case 3:
                return ScreenName.RESHOT_SCREEN;
            case 4:
                return ScreenName.MAIN_SCREEN;
            default:
                return ScreenName.SELECT_GOOD_PHOTOS_SCREEN;
        }
    }
}
