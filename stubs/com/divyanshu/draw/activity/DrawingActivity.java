package com.divyanshu.draw.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import com.divyanshu.draw.widget.DrawView;

import java.io.ByteArrayOutputStream;

/**
 * Stand-in for the drawing screen of the AndroidDraw library, which is not served: a DrawView and
 * a Save button that returns the drawing as PNG bytes in the extra "bitmap".
 */
public class DrawingActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        DrawView drawView = new DrawView(this, null);
        Button save = new Button(this);
        save.setText("Save");
        save.setOnClickListener(v -> {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            drawView.getBitmap().compress(Bitmap.CompressFormat.PNG, 100, bytes);
            setResult(RESULT_OK, new Intent().putExtra("bitmap", bytes.toByteArray()));
            finish();
        });
        root.addView(save, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        root.addView(drawView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
    }
}
