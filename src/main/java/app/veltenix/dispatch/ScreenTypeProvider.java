package app.veltenix.dispatch;

import tracking.ReshootScreen;

import analytics.Analytics;
import analytics.TrackedScreen;

/**
 * Tracked screen whose reported ReshootScreen is chosen by screenIndex, which is fixed at
 * construction.
 */
public final class ScreenTypeProvider extends TrackedScreen {
    public final int screenIndex;

    public ScreenTypeProvider(Analytics analytics, int screenIndex) {
        super(analytics, 0);
        this.screenIndex = screenIndex;
    }

    @Override
    public final ReshootScreen getScreen() {
        // Indices 0 to 4 map one to one; any other value, negatives included, reports
        // SELECT_GOOD_PHOTOS_SCREEN.
        switch (screenIndex) {
            case 0:
                return ReshootScreen.PROFILE_CREATING_SCREEN;
            case 1:
                return ReshootScreen.ANALYZING_PHOTO_SCREEN;
            case 2:
                return ReshootScreen.ANALYZING_CHOOSE_FACE_SCREEN;
            case 3:
                return ReshootScreen.RESHOT_SCREEN;
            case 4:
                return ReshootScreen.MAIN_SCREEN;
            default:
                return ReshootScreen.SELECT_GOOD_PHOTOS_SCREEN;
        }
    }
}
