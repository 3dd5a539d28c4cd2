/*
 * Builds a DialogResult from the params' id and parcelable payload and hands it to the result
 * sink. The boolean in the result is false for kind 0 and true for any other kind. Each invoke
 * builds and sends a fresh result, so invoking twice delivers two results.
 */
package dialog.ui;

import android.os.Parcelable;

import results.ResultSink;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import veltenix.app.core.ui.component.dialog.DialogInputParams;

/**
 * Sends a dialog result built from the input params to the result sink.
 *
 */
public final class DialogResultCallback implements Function0 {

  /**
   * Supplied by the caller: 0 sends false, and every other value, negative included, sends true.
   */
  public final int kind;
  public final ResultSink resultSink;
  public final DialogInputParams params;

  public DialogResultCallback(ResultSink resultSink, DialogInputParams params, int kind) {
    this.kind = kind;
    this.resultSink = resultSink;
    this.params = params;
  }

  @Override
  public final Object invoke() {
    return switch (kind) {
      case 0 -> {
        DialogInputParams p = (DialogInputParams) params;
        String eventName = p.getId();
        Parcelable payload = p.getParcelablePayload();
        DialogResult result = new DialogResult(eventName, false, payload);
        // The id and payload are read from params at invoke time, not when the callback is
        // constructed.
        resultSink.accept(result);
        yield Unit.INSTANCE;
      }
      default -> {
        DialogInputParams p = (DialogInputParams) params;
        String eventName = p.getId();
        Parcelable payload = p.getParcelablePayload();
        DialogResult result = new DialogResult(eventName, true, payload);
        resultSink.accept(result);
        yield Unit.INSTANCE;
      }
    };
  }
}
