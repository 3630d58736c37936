package e.c.b.a.a.e;

import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;

/**
 * Stand-in for the spinner library's drawable that SplashScreen shows, which no registry here
 * serves: one solid blue circle, drawn by the framework's ShapeDrawable.
 */
public class m extends ShapeDrawable {

    public m() {
        super(new OvalShape());
        getPaint().setColor(Color.BLUE);
    }
}
