package dialog.ui;

import text.DialogText;

import theme.ColorToken;
import veltenix.app.R;

/** Default text and color constants for the dialog system. */
public abstract class DialogDefaults {

  public static final long containerColor = ColorToken.value;
  /**
   * Reuses the container value, so both colors always match.
   */
  public static final long contentColor = containerColor;

  public static final DialogText titleStyle =
      new DialogText(R.string.dialog_default_text);

}
