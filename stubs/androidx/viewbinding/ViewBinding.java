// Replacement for androidx.viewbinding (not served by Maven Central): the binding interface.
package androidx.viewbinding;

import android.view.View;
import androidx.annotation.NonNull;

public interface ViewBinding {
  @NonNull
  View getRoot();
}
