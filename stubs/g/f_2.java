// Stand-in for AppCompat's activity base (renamed g.f_2) that the legacy sign-in activities
// extend: the SDK's BaseActivity (an android.app.Activity with a back-press dispatcher).
package g;

public class f_2 extends unnamed.BaseActivity {
}
