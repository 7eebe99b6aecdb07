// Stand-in for androidx.databinding:viewbinding (not served by the registries reached here):
// the interface the handwritten binding classes implement.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
  View getRoot();
}
