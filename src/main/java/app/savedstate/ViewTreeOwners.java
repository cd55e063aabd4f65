/*
 * Stores a saved-state owner on a view under the shared tag key.
 */
package app.savedstate;

import android.view.View;

public abstract class ViewTreeOwners {
	public static final void setViewTreeOwner(final View view, final SavedStateOwner owner) {
		view.setTag(SavedStateIds.tagId, owner);
	}
}
