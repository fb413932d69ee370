package com.meldeto;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Stack;

/**
 * Loads images on one background thread. Decoded bitmaps are kept in a static map, and files are
 * kept in the app's private "tempfolder" directory, named by url hash.
 */
public class ImageManager {

	public interface DownloadListener {
		public void ImageDownloaded(Bitmap b);
	}

	// queue of waiting images
	private ImageQueue imageQueue = new ImageQueue();
	private Thread imageLoaderThread = new Thread(new ImageQueueManager());
	/**
	 * Static, so it is shared by every ImageManager, and synchronized, as the loader thread fills
	 * it while the UI thread reads it. Nothing in this class removes entries.
	 */
	public static Map<String, Bitmap> imageMap = Collections.synchronizedMap(new HashMap<String, Bitmap>());
	private File cacheDir;
	ImageView imageview;
	private static final String CACHE_SUBFOLDER = "";
	int position;

	public ImageManager(Context context) {
		// it is a queue manager thread. so low BG

		imageLoaderThread.setPriority(Thread.NORM_PRIORITY - 1);

		ContextWrapper cw = new ContextWrapper(context.getApplicationContext());

		File directory = cw.getDir("tempfolder", Context.MODE_PRIVATE);
		cacheDir = new File(directory, CACHE_SUBFOLDER);

	}

	// Show Image
	public void displayImage(String url, Activity activity,
			ImageView imageView, ProgressBar pBar, int pos) {

		position = pos;
		imageview = imageView;
		// first check if the image was already downloaded
		if (imageMap.containsKey(url)) {
			imageView.setImageBitmap(imageMap.get(url));
			imageView.invalidate();
			pBar.setVisibility(View.GONE);
			imageView.setVisibility(View.VISIBLE);
		} else {
			// if not, show loading image, and queue the image for fetching
			queueImage(url, activity, imageView, pBar);

			imageView.setVisibility(View.GONE);
			pBar.setVisibility(View.VISIBLE);
		}
	}

	DownloadListener listener;

	public DownloadListener getListener() {
		return listener;
	}

	public void setListener(DownloadListener listener) {
		this.listener = listener;
	}

	private class BitmapDisplayer implements Runnable {
		Bitmap bitmap;
		ImageView imageView;
		ProgressBar progressBar;

		public BitmapDisplayer(final Bitmap b, final ImageView i,
				ProgressBar progressBar) {
			bitmap = b;
			imageView = i;
			this.progressBar = progressBar;
		}

		public void run() {
			// we got downloaded image

			if (bitmap != null) {
				imageView.setImageBitmap(bitmap);
				imageView.invalidate();
				progressBar.setVisibility(View.GONE);
				imageView.setVisibility(View.VISIBLE);
			} else {
				// we got download error
				imageView.setVisibility(View.GONE);
				progressBar.setVisibility(View.VISIBLE);
			}
		}
	}

	// The ImageRef is a data structure that holds a reference to an image to
	// fetch
	// and the ImageView object that wants the image.
	private class ImageRef {
		public String url;
		public ImageView imageView;
		public ProgressBar progressBar;

		public ImageRef(final String url, final ImageView iv,
				ProgressBar progressBar) {
			this.url = url;
			this.imageView = iv;
			this.progressBar = progressBar;
		}
	}

	// Stores a queue of waiting images. Basicly, this is just a stack with some
	// helper methods.
	// If an ImageView is recycled, this code ensures that only the last
	// requested image is
	// displayed.
	private class ImageQueue {
		private Stack<ImageRef> imageRefs = new Stack<ImageRef>();

		// removes all instances of this ImageView
		public void Clean(ImageView view) {
			// The index advances only when nothing is removed, because remove(i) shifts the later
			// elements down into slot i.
			for (int i = 0; i < imageRefs.size();) {
				if (imageRefs.get(i).imageView == view)
					imageRefs.remove(i);
				else
					++i;
			}
		}
	}

	private class ImageQueueManager implements Runnable {
		@Override
		public void run() {
			try {
				while (true) {
					// thread waits until there are images in the
					// queue to be retrieved
					// Sleeps until queueImage pushes a request and calls notifyAll on this same
					// stack; checked under its lock, so a push between check and wait is not missed.
					synchronized (imageQueue.imageRefs) {
						if (imageQueue.imageRefs.size() == 0)
							imageQueue.imageRefs.wait();
					}

					// when we have images to be loaded
					if (imageQueue.imageRefs.size() != 0) {
						ImageRef imageToLoad;

						synchronized (imageQueue.imageRefs) {
							// Popping a stack loads the most recently requested image first.
							imageToLoad = imageQueue.imageRefs.pop();
						}

						Bitmap bmp = getBitmap(imageToLoad.url);

						// a failed load is not kept, so the next display tries again
						if (bmp != null)
							imageMap.put(imageToLoad.url, bmp);
						// The bitmap is drawn directly only if the view's tag equals the url;
						// otherwise it is just cached for the next displayImage call.
						Object tag = imageToLoad.imageView.getTag();

						// if the tag is still the URL we want to load into the
						// ImageView,
						// load that image.
						// Otherwise, the imageView as been reused and
						// shouldn't be loaded
						if (tag != null
								&& ((String) tag).equals(imageToLoad.url)) {
							BitmapDisplayer bmpDisplayer = new BitmapDisplayer(
									bmp, imageToLoad.imageView,
									imageToLoad.progressBar);

							// The view's context must be an Activity, or this cast throws and ends
							// the loader thread.
							Activity a = (Activity) imageToLoad.imageView
									.getContext();
							a.runOnUiThread(bmpDisplayer);
						}
					}

					// Stops on interrupt. An interrupt during wait() throws instead, which also
					// ends the loop.
					if (Thread.interrupted())
						break;
				}
			} catch (InterruptedException e) {
			}
		}
	};

	private Bitmap getBitmap(String Url) {

		String cacheKey = null;

		try {
			// The cache file name is the url's decimal hashCode. For example, "abc" maps to file
			// 96354, and urls with equal hashes share one file.
			cacheKey = String.valueOf(Url.hashCode());
		} catch (Exception e) {
			e.printStackTrace();

		}

		File f = new File(cacheDir, cacheKey);

		System.gc();

		Bitmap bmp = null;

		try {

			// decodeFile returns null for a missing file, which sends the load to the network
			// branch.
			bmp = BitmapFactory.decodeFile(f.getPath());

		} catch (Exception e) {
			System.gc();
			try {

				bmp = BitmapFactory.decodeFile(f.getPath());
			} catch (Exception e1) {
			}
		}

		if (bmp != null) {

			// Listener calls happen on the loader thread, for both file hits and downloads.
			if (listener != null)
				listener.ImageDownloaded(bmp);

		}

		else {
			try {

				InputStream in = new URL(Url).openConnection().getInputStream();
				bmp = BitmapFactory.decodeStream(in);
				in.close();
				if (listener != null)
					listener.ImageDownloaded(bmp);
				writeFile(bmp, f);

			} catch (Exception ex) {
				ex.printStackTrace();
				bmp = null;

			}
		}
		return bmp;

	}

	private void writeFile(Bitmap bmp, File f) {
		FileOutputStream out = null;

		try {
			out = new FileOutputStream(f);
			// PNG is lossless, so the quality value 100 is ignored.
			bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (out != null)
					out.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	private void queueImage(String url, Activity activity, ImageView imageView,
			ProgressBar pBar) {
		// This ImageView might have been used for other images, so we clear
		// the queue of old tasks before starting.
		try {
			// Drops any pending requests for this view, so it receives only its newest url.
			imageQueue.Clean(imageView);
		} catch (Exception e) {
			e.printStackTrace();
		}

		ImageRef p = new ImageRef(url, imageView, pBar);

		// Now add the new image
		synchronized (imageQueue.imageRefs) {
			imageQueue.imageRefs.push(p);
			imageQueue.imageRefs.notifyAll();
		}

		// start thread if it's not started yet
		if (imageLoaderThread.getState() == Thread.State.NEW)
			imageLoaderThread.start();
	}

}
