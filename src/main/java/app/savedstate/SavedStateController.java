/*
 * Wraps a SavedStateRegistry for one owner and ties it to that owner's lifecycle. performAttach
 * must run while the lifecycle is still INITIALIZED. It registers a Recreator and attaches the
 * registry. performRestore attaches first if needed, and only accepts calls before STARTED.
 * performSave writes the registry's contents into the given Bundle.
 */
package app.savedstate;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.savedstate.Recreator;
import androidx.savedstate.SavedStateRegistry;

public final class SavedStateController {

	public static final Factory FACTORY = new Factory();
	private final SavedStateOwner owner;
	private final SavedStateRegistry registry;

	private boolean restored;

	private SavedStateController(final SavedStateOwner owner) {
		this.owner = owner;
		this.registry = new SavedStateRegistry();
	}

	// Associate the controller with the owner of saved state registry.
	public static final SavedStateController create(final SavedStateOwner owner) {
		return FACTORY.create(owner);
	}

	public final SavedStateRegistry getRegistry() {
		return this.registry;
	}

	public final void performAttach() {
		final Lifecycle lifecycle = this.owner.getLifecycle();
		// Attaching later would miss lifecycle events that the registry and Recreator depend on,
		// so it is rejected.
		if (!(lifecycle.getCurrentState() == Lifecycle.State.INITIALIZED)) {
			throw new IllegalStateException("Restarter must be created only during owner's initialization stage".toString());
		} else {
			lifecycle.addObserver(new Recreator(this.owner));
			this.registry.performAttach(lifecycle);
			// Marks attachment as done so performRestore does not attach a second time.
			this.restored = true;
		}
	}

	public final void performRestore( final Bundle savedState) {
		if (!this.restored) {
			this.performAttach();
		}

		final Lifecycle lifecycle = this.owner.getLifecycle();
		// Restoring is refused once the owner has reached STARTED or a later state.
		if (lifecycle.getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
			throw new IllegalStateException(("performRestore cannot be called when owner is " + lifecycle.getCurrentState()).toString());
		} else {
			this.registry.performRestore(savedState);
		}
	}

	public final void performSave( final Bundle outBundle) {
		this.registry.performSave(outBundle);
	}

	public static final class Factory {
		private Factory() {
		}

		public final SavedStateController create(final SavedStateOwner owner) {
			return new SavedStateController(owner);
		}
	}
}
