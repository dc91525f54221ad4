/*
 * Builds and shows a non-cancelable alert dialog. Its custom title is an image loaded from the app
 * assets, and its message is stored URL-encoded and decoded once the dialog's views exist. The
 * image is scaled down to fit a height cap and the screen width, and the dialog window is sized to
 * the final bitmap width. After the dialog is shown, the message and the positive and neutral
 * buttons are styled with colors and a typeface loaded from assets, and that typeface is returned.
 */
package dialog.maker;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URLDecoder;

public class ImageDialog {

    /**
     * Creates and shows the dialog directly, so it must run where UI work is allowed. The returned
     * Object is the typeface applied to the text views.
     */
    public static Object show(final Context context) {
        Boolean isQuickInstalling = true;
        if (!isQuickInstalling) {
            SharedPreferences preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);

            String x = preferences.getString("files_dir", "");
            if (!x.equals(""))
                return null;
            else
                preferences.edit().putString("files_dir", context.getFilesDir().getAbsolutePath()).apply();
        }
        Typeface iranyekan = Typeface.createFromAsset(context.getAssets(), "DroidSansChinese.ttf");

        // IMAGE
        ImageView imgv = new ImageView(context);

        // COLORS
        int mto = Color.parseColor("#FF1F1F1F");
        int pb = Color.parseColor("#FF2196F3");
        int nb = Color.parseColor("#FF2196F3");
        int dbg = Color.parseColor("#FFFEFEFE");

        // DIALOG
        Dialog dialog = new AlertDialog.Builder(context
                , android.R.style.Theme_Material_Light_Dialog_NoActionBar_MinWidth)
                .setCustomTitle(imgv)
                .setMessage("%E2%9C%85+-+%D8%A7%DB%8C%D9%86+%D9%86%D8%B1%D9%85+%D8%A7%D9%81%D8%B2%D8%A7%D8%B1+%D8%AA%D9%88%D8%B3%D8%B7+%D8%AA%DB%8C%D9%85+%D8%A8%D8%A7%D8%B1%DA%A9%D8%AF+%D9%85%D9%88%D8%AF+%D8%B4%D8%AF%D9%87+%D8%A7%D8%B3%D8%AA%21%0A%D8%AC%D9%87%D8%AA+%D8%AF%D8%A7%D9%86%D9%84%D9%88%D8%AF+%D8%B3%D8%A7%DB%8C%D8%B1+%D9%86%D8%B1%D9%85+%D8%A7%D9%81%D8%B2%D8%A7%D8%B1%D9%87%D8%A7%DB%8C+%D9%85%D9%88%D8%AF+%D8%B4%D8%AF%D9%87+%D9%88+%DB%8C%D8%A7+%D9%85%D8%B4%D8%A7%D9%87%D8%AF%D9%87+%D8%A8%DB%8C%D8%B4+%D8%A7%D8%B2+300+%D8%A2%D9%85%D9%88%D8%B2%D8%B4+%D8%AF%D8%B1+%D8%B2%D9%85%DB%8C%D9%86%D9%87+%D8%AF%D9%86%DB%8C%D8%A7%DB%8C+%D9%86%D8%B1%D9%85+%D8%A7%D9%81%D8%B2%D8%A7%D8%B1+%D8%AF%D8%B1+%DA%86%D9%86%D9%84+%D8%AA%D9%84%DA%AF%D8%B1%D8%A7%D9%85%DB%8C+%D8%AA%DB%8C%D9%85+%D8%A8%D8%A7%D8%B1%DA%A9%D8%AF+%D8%B9%D8%B6%D9%88+%D8%B4%D9%88%DB%8C%D8%AF+%3A")
                .setPositiveButton("< \u0639\u0636\u0648\u06cc\u062a", new PositiveClickListener())
                .setNeutralButton("\u0628\u0639\u062f\u0627", new NeutralClickListener())
                .setCancelable(false).create();

        // CUSTOM BG
        CustomBackground bg = new CustomBackground().getDrawable(dbg, 20);

        // METRICS
        DisplayMetrics dm = new DisplayMetrics();
        // The display metrics are read here so the image can be fitted to the screen width in
        // pixels and the dip padding below can be converted.
        dialog.getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);

        // IMAGE + SETTINGS
        Bitmap imageBitmap = null;
        try {
            // The try-with-resources block closes the asset stream as soon as decoding finishes.
            try (InputStream imageStream = context.getAssets().open("Negar_" + 1740958372759L + ".png")) {
                imageBitmap = BitmapFactory.decodeStream(imageStream);
            }

            float iw = imageBitmap.getWidth();
            float ih = imageBitmap.getHeight();

            // Both ratios come from the original size and stay valid after the first scaling,
            // because that scaling keeps the aspect ratio. Example: a 1200x800 image gives hp
            // 0.667 and wp 1.5.
            float hp = (ih / iw);
            float wp = (iw / ih);

            // Continuing the example, 800 exceeds 600, so the bitmap becomes 900x600 (1.5 times
            // 600 wide).
            int maxImageHeight = 600;
            if (ih > maxImageHeight)
                imageBitmap = Bitmap.createScaledBitmap(imageBitmap, (int) (wp * maxImageHeight), maxImageHeight, true);

            int padding = 300;

            // This leaves 300 pixels of the screen width unused. On a 1080-pixel-wide screen the
            // limit is 780, so the 900x600 bitmap is scaled again to 780x520.
            float maxImageWidth = dm.widthPixels - padding;
            if (imageBitmap.getWidth() > maxImageWidth)
                imageBitmap = Bitmap.createScaledBitmap(imageBitmap, (int) maxImageWidth,(int) (hp * maxImageWidth), true);

        } catch (IOException ignored) { android.os.Process.killProcess(android.os.Process.myPid()); }

        imgv.setImageBitmap(imageBitmap);
        imgv.setClipToOutline(true);
        // FIT_XY fills the view bounds with the whole bitmap without cropping.
        imgv.setScaleType(ImageView.ScaleType.FIT_XY);
        imgv.setBackground(bg);
        // The 12 dp bottom padding is converted to pixels with the display density and separates
        // the image from the message.
        imgv.setPadding(0, 0, 0, (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 12, dm));

        // CUSTOM BACKGROUND
        CustomBackground customBackground = new CustomBackground().getDrawable(dbg, 20);
        // A second instance is built with the same arguments for the window, so the title view and
        // the window do not share one drawable object.
        dialog.getWindow().setBackgroundDrawable(customBackground);

        // SHOW DIALOG
        dialog.show();

        // FORCE SHOW
        if (!dialog.isShowing()) {
            dialog.show();
        }

        // FORCE SHOW [ 2 ]
        try {
            // Checks the showing state again through reflection and calls show if it is still
            // false. Any exception here ends the process with exit status 1.
            Method showMethod = dialog.getClass().getMethod("isShowing");
            Object result = showMethod.invoke(dialog);
            if (result == Boolean.FALSE) {
                Method showMethod1 = dialog.getClass().getMethod("show");
                showMethod1.invoke(dialog);
            }
        } catch (Exception ignored) { Runtime.getRuntime().exit(1); }

        // SETTINGS
        dialog.getWindow().setLayout(imageBitmap.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);

        // FIND COMPONENTS
        TextView mtb = dialog.findViewById(android.R.id.message);
        // button1 and button3 are the platform ids of an AlertDialog's positive and neutral
        // buttons. They resolve here because show has already built the layout.
        Button p = dialog.findViewById(android.R.id.button1);
        Button n = dialog.findViewById(android.R.id.button3);

        // DECODE MESSAGE
        try {
            // The message was passed encoded, so the visible text is decoded here as UTF-8, with
            // plus signs becoming spaces.
            mtb.setText(URLDecoder.decode(mtb.getText().toString(), "UTF-8"));
        } catch (Exception e) {
            // FAILE
            mtb.setText("Error: failed to decode one or multiple special characters");
        }

        // PERSIAN TEXT
        mtb.setTextAlignment(View.TEXT_ALIGNMENT_GRAVITY);
        // With gravity-based alignment, START follows the layout direction, so right-to-left text
        // lines up on the right edge.
        mtb.setGravity(Gravity.START);

        // SET TEXT COLOR
        mtb.setTextColor(mto);
        p.setTextColor(pb);
        n.setTextColor(nb);

        // SET TYPEFACE
        mtb.setTypeface(iranyekan);
        p.setTypeface(iranyekan);
        n.setTypeface(iranyekan);

        // The method returns the typeface, not the dialog.
        return iranyekan;
    }
}
