/*
 * Captures the arguments of one of four composable calls so the call can be repeated with a fresh
 * changed mask. Each constructor fixes kind and stores its values in shared Object fields, with
 * roles that differ per kind. invoke casts the fields back to the types that kind stored and calls
 * PaywallOption, BottomSheetPaywall, DialogDispatcher.show or DialogBuilder.build. Each of these
 * gets the Composer taken from the first invoke argument and T.d_2.O(flags | 1). The second invoke
 * argument is never read.
 */
package legals.screen;

import androidx.compose.material3.SheetState;

import androidx.compose.runtime.Composer;

import android.net.Uri;


import consent.DialogContentSpec;
import consent.DialogStyle;

import androidx.compose.ui.Modifier;

import app.util.AppUtilsKt;

import dispatcher.DialogDispatcher;

import builder.DialogBuilder;

import paywallstate.PaywallState;
import sources.DialogSource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambdas that re-invoke composables with updated changed flags.
 *
 */
public final class LegalsDeferredAction implements Function2 {

  /**
   * Set only by the constructors: 0 PaywallOption, 1 BottomSheetPaywall, 2 DialogDispatcher.show,
   * and 3, reached through default, DialogBuilder.build.
   */
  public final int kind;
  public final boolean flag;
  /**
   * These Object fields hold different types per kind. The casts in each invoke branch must match
   * what that kind's constructor stored, or a ClassCastException is thrown.
   */
  public final Object firstArg;
  public final Object secondArg;
  public final Object callback;
  public final Object thirdArg;
  /**
   * Stored changed mask; every branch sets bit 0 before passing it through T.d_2.O.
   */
  public final int flags;

  public LegalsDeferredAction(
      boolean flag, String firstArg, String secondArg, Function1 callback, Modifier thirdArg, int flags) {
    kind = 0;
    this.flag = flag;
    this.firstArg = firstArg;
    this.secondArg = secondArg;
    this.callback = callback;
    this.thirdArg = thirdArg;
    this.flags = flags;
  }

  /**
   * For kind 1 the Function0 goes into thirdArg and the Function1 into callback, the reverse of
   * kind 2.
   */
  public LegalsDeferredAction(PaywallState firstArg, boolean flag, SheetState secondArg, Function0 thirdArg, Function1 callback, int flags) {
    kind = 1;
    this.firstArg = firstArg;
    this.flag = flag;
    this.secondArg = secondArg;
    this.thirdArg = thirdArg;
    this.callback = callback;
    this.flags = flags;
  }

  public LegalsDeferredAction(Uri firstArg, DialogSource secondArg, boolean flag, Function0 callback, Modifier thirdArg, int flags) {
    kind = 2;
    this.firstArg = firstArg;
    this.secondArg = secondArg;
    this.flag = flag;
    this.callback = callback;
    this.thirdArg = thirdArg;
    this.flags = flags;
  }

  /**
   * Roles are swapped here: the DialogStyle goes into callback and the String into firstArg, and
   * the default branch reads them back from those same fields.
   */
  public LegalsDeferredAction(DialogContentSpec secondArg, DialogStyle callback, boolean flag, String firstArg, Modifier thirdArg, int flags) {
    kind = 3;
    this.secondArg = secondArg;
    this.callback = callback;
    this.flag = flag;
    this.firstArg = firstArg;
    this.thirdArg = thirdArg;
    this.flags = flags;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    return switch (kind) {
      case 0 -> {
        var token = (Composer) p1;

        // flags | 1 sets bit 0 on every call; stored flags 4 give 5 as the input to T.d_2.O.
        var changed = T.d_2.O(flags | 1);
        // Arguments follow PaywallOption's parameter order, then the composer and the computed
        // mask.
        AppUtilsKt.PaywallOption(
            flag,
            (String) firstArg,
            (String) secondArg,
            (Function1) callback,
            (Modifier) thirdArg,
            token,
            changed);
        yield Unit.INSTANCE;
      }
      case 1 -> {
        Composer token = (Composer) p1;

        int changed = T.d_2.O(flags | 1);
        // thirdArg is cast to Function0 and callback to Function1, matching how the kind-1
        // constructor stored them.
        AppUtilsKt.BottomSheetPaywall(
            (PaywallState) firstArg,
            flag,
            (SheetState) secondArg,
            (Function0) thirdArg,
            (Function1) callback,
            token,
            changed);
        yield Unit.INSTANCE;
      }
      case 2 -> {
        var token = (Composer) p1;

        var changed = T.d_2.O(flags | 1);
        // firstArg holds the Uri and callback the Function0 here, as the kind-2 constructor stored
        // them.
        DialogDispatcher.show(
            (Uri) firstArg,
            (DialogSource) secondArg,
            flag,
            (Function0) callback,
            (Modifier) thirdArg,
            token,
            changed);
        yield Unit.INSTANCE;
      }
      // The only constructor left sets kind 3, so this default branch handles exactly that kind.
      default -> {
        var token = (Composer) p1;

        int changed = T.d_2.O(flags | 1);
        DialogBuilder.build(
            (DialogContentSpec) secondArg,
            (DialogStyle) callback,
            flag,
            (String) firstArg,
            (Modifier) thirdArg,
            token,
            changed);
        yield Unit.INSTANCE;
      }
    };
  }
}
