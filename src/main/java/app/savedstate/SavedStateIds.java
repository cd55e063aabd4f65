/*
 * Provides the view tag key used to store a saved-state owner.
 */
package app.savedstate;

public abstract class SavedStateIds {
	public static int tagId = R.id.savedstate_tag;
}
