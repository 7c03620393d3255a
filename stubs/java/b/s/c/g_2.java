package b.s.c;

import androidx.recyclerview.widget.DefaultItemAnimator;

/** Short name of androidx.recyclerview's DefaultItemAnimator. */
public class g_2 extends DefaultItemAnimator {
}
