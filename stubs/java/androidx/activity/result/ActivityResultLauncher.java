// Small stand-in for androidx.activity's ActivityResultLauncher (activity 1.2+, not in this build's
// activity 1.1.0). The served PictureSelector has a forResult overload taking one, so javac needs the
// type to pick the overload the app calls; the app launches nothing through it.
package androidx.activity.result;

/** Launches an activity for a result; the app never makes one, so launch is left to subclasses. */
public abstract class ActivityResultLauncher<I> {

    public abstract void launch(I input);

    public abstract void unregister();
}
