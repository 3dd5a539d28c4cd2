/*
 * Returns the result of copy on the given CreateProfileState, passing the stored scale and that
 * state's own photos; other input types throw ClassCastException.
 */
package app.veltenix.dispatch;

import profileui.CreateProfileState;

import kotlin.jvm.functions.Function1;

public final class ScaledParameterLambda implements Function1 {
    public final float scale;

    public ScaledParameterLambda(float scale) {
        this.scale = scale;
    }

    @Override
    public final Object invoke(Object a) {
        return ((CreateProfileState) a).copy(scale, ((CreateProfileState) a).getPhotos());
    }
}
