// Stand-in for the support library's AppCompatActivity: the same activity base as
// android.support.v7.app.c (which holds the code), under its readable name.
package android.support.v7.app;

public class AppCompatActivity extends c {
}
