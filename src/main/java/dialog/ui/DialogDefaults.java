package dialog.ui;

import text.DialogText;

import theme.ColorToken;

/** Default text and color constants for the dialog system. */
public abstract class DialogDefaults {

  public static final long containerColor = ColorToken.value;
  /**
   * Reuses the container value, so both colors always match.
   */
  public static final long contentColor = containerColor;

  public static final DialogText titleStyle =
      new DialogText(2131820687);

}
