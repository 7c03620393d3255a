package b.r;

import androidx.multidex.MultiDexApplication;

/** Short name of androidx.multidex's MultiDexApplication. */
public class b_2 extends MultiDexApplication {
}
