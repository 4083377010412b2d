/*
 * Opens the camera when the preview surface is created, starts the preview once the surface has a
 * size, and releases the camera when the surface goes away. A tap on the surface takes a JPEG,
 * writes its bytes to wines/NAME.jpg under external storage, then releases the camera and closes.
 * The camera field is shared by the surface callbacks, the tap handler and releaseCamera.
 */
package com.bravaro.wine.barapp;

import android.app.Activity;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Environment;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shows the camera's preview; a tap takes a picture, stores it as wines/NAME.jpg under external
 * storage (NAME from the "name" extra) and closes.
 */
public class ZcameraActivity extends Activity implements SurfaceHolder.Callback {

	private Camera camera;
	private String name;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_camera);
		name = getIntent().getStringExtra("name");
		SurfaceView surface = (SurfaceView) findViewById(R.id.surface_camera);
		// The camera is opened only through these callbacks, so a tap can take a picture only
		// after surfaceCreated has run.
		surface.getHolder().addCallback(this);
		surface.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				camera.takePicture(null, null, jpegCallback);
			}
		});
	}

	private Camera.PictureCallback jpegCallback = new Camera.PictureCallback() {
		public void onPictureTaken(byte[] data, Camera c) {
			File dir = new File(Environment.getExternalStorageDirectory(), "wines");
			// Creates the wines folder and any missing parents; a folder that already exists is
			// left as it is.
			dir.mkdirs();
			try {
				FileOutputStream out = new FileOutputStream(new File(dir, name + ".jpg"));
				out.write(data);
				out.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			// Released before finish so that the camera is free again. surfaceDestroyed then finds
			// camera null and does nothing.
			releaseCamera();
			finish();
		}
	};

	public void surfaceCreated(SurfaceHolder holder) {
		camera = Camera.open();
		try {
			camera.setPreviewDisplay(holder);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		camera.startPreview();
	}

	public void surfaceDestroyed(SurfaceHolder holder) {
		releaseCamera();
	}

	private void releaseCamera() {
		if (camera != null) {
			camera.stopPreview();
			camera.release();
			// Setting the field to null makes a second call do nothing, since both the picture
			// callback and surfaceDestroyed call this method.
			camera = null;
		}
	}
}
