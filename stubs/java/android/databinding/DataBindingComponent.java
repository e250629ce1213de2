/* Generated-code stand-in: the DataBindingComponent that the Android Gradle data-binding compiler makes for the app. The app has no instance binding adapters, so it declares no getters. */
package android.databinding;

public interface DataBindingComponent {
}
