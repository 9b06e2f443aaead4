package start;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** What a user sees of a screen: each shown view's place and size, its picture, and the controls a finger can't use. */
public final class Screens {
    private Screens() {
    }

    /**
     * The shown controls (views that take a tap) and texts under part, the part of root's screen that lies on top (a
     * drawer, or root itself), that are 0 px, off the screen or covered where a tap lands.
     */
    public static List<String> faults(View root, View part) {
        List<String> out = new ArrayList<>();
        faults(root, part, out);
        return out;
    }

    private static void faults(View root, View view, List<String> out) {
        if (!view.isShown() || view.getAlpha() == 0 || view.getScaleX() == 0 || view.getScaleY() == 0) {
            return; // hidden, or faded or shrunk away by the code
        }
        boolean text = view instanceof TextView && ((TextView) view).getText().length() > 0;
        if (view.isClickable() || text) {
            int[] at = new int[2];
            view.getLocationInWindow(at);
            Rect screen = new Rect(0, 0, root.getWidth(), root.getHeight());
            Rect box = new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
            View hit = hit(root, box.centerX(), box.centerY());
            boolean onScreen = screen.contains(box.centerX(), box.centerY()) && (!text || screen.contains(box));
            if (view.getWidth() == 0 || view.getHeight() == 0) {
                out.add(name(view) + " is " + view.getWidth() + "x" + view.getHeight() + " px");
            } else if (!onScreen && !scrolls(view)) { // a list's or a pager's rows come on the screen as it scrolls
                out.add(name(view) + " is off the screen at " + box.toShortString());
            } else if (onScreen && view.isClickable() && !inside(hit, view) && !inside(view, hit)) {
                out.add(name(view) + " is covered by " + name(hit) + " where a tap lands");
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                faults(root, ((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Whether the view lies in a list, pager or scrolling view, which moves it onto the screen. */
    private static boolean scrolls(View view) {
        for (Object at = view.getParent(); at instanceof View; at = ((View) at).getParent()) {
            if (at instanceof android.widget.ScrollView || at instanceof android.widget.HorizontalScrollView
                    || at instanceof androidx.core.widget.NestedScrollView || at instanceof androidx.recyclerview.widget.RecyclerView
                    || at instanceof androidx.viewpager.widget.ViewPager || at instanceof android.widget.AbsListView) {
                return true;
            }
        }
        return false;
    }

    /** The view a tap at (x, y) of the window goes to: the topmost shown view there that takes taps, else the root. */
    static View hit(View view, int x, int y) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                int[] at = new int[2];
                child.getLocationInWindow(at);
                if (child.getVisibility() == View.VISIBLE && x >= at[0] && y >= at[1] && x < at[0] + child.getWidth() && y < at[1] + child.getHeight()) {
                    View found = hit(child, x, y);
                    if (found != null) {
                        return found;
                    }
                }
            }
        }
        return view.isClickable() || view.getParent() == null || !(view.getParent() instanceof View) ? view : null;
    }

    private static boolean inside(View view, View group) {
        for (View at = view; at != null; at = at.getParent() instanceof View ? (View) at.getParent() : null) {
            if (at == group) {
                return true;
            }
        }
        return false;
    }

    public static String name(View view) {
        String id = "";
        try {
            id = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
        } catch (android.content.res.Resources.NotFoundException generated) {
            id = String.valueOf(view.getId()); // an id made by code (a pager's inner list)
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        return view.getClass().getSimpleName() + (id.isEmpty() ? "" : "#" + id) + (view.getTag() instanceof String ? "[" + view.getTag() + "]" : "") + text;
    }

    /** Prints each shown view with its place and size, and saves the screen's picture as target/walk-name.png. */
    public static void dump(String name, View root) throws Exception {
        System.out.println("== " + name + " " + root.getWidth() + "x" + root.getHeight());
        dump(root, "  ");
        save(root, new File("target", "walk-" + name + ".png"));
    }

    /** Draws the view as the screen shows it and saves the picture as a PNG. */
    public static void save(View root, File png) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void dump(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        int[] at = new int[2];
        view.getLocationInWindow(at);
        System.out.println(indent + name(view) + " @" + at[0] + "," + at[1] + " " + view.getWidth() + "x" + view.getHeight() + (view.isClickable() ? " tap" : ""));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                dump(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
