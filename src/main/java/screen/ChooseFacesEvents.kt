/*
 * Two stateless events a screen sends: continue and dismiss.
 */
package screen

import app.screen.Event

internal object Continue : Event

internal object Dismiss : Event
