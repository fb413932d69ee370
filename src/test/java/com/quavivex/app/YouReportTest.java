/*
 * Tests the You Report flow from end to end: choosing a picture or video, filling in the report
 * form and uploading it to the API server. The server stores each report as a directory under
 * ApiServer.REPORTS. MediaStoreProvider is registered under MediaStore.AUTHORITY. Its query
 * answers with the picked video's path, and its call wraps a path in a file Uri. openReportForm
 * registers that provider, drives the dialogs, writes MEDIA into the file the app will send and
 * delivers the activity result that opens the form. reports lists the stored directories, so each
 * upload test can find the one it added by comparing before and after.
 */
package com.quavivex.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ComponentCaller;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import com.cylaRa.R;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;
import org.robolectric.shadows.ShadowToast;

import server.ApiServer;

public class YouReportTest extends AppTest {

	/**
	 * These are the bytes written into the chosen media file; the upload test compares the stored
	 * copy against them byte for byte.
	 */
	static final byte[] MEDIA = "a picture or video".getBytes(StandardCharsets.UTF_8);

	/**
	 * The device's media store, which the host lacks: it scans the camera's file and answers a
	 * picked item's path.
	 */
	public static class MediaStoreProvider extends ContentProvider {
		/**
		 * Set by openReportForm before the video result is delivered. The field is static because
		 * Robolectric, not the test, creates the provider instance.
		 */
		static String picked;

		@Override
		public Bundle call(String method, String arg, Bundle extras) {
			Bundle out = new Bundle();
			out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
			return out;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			MatrixCursor cursor = new MatrixCursor(projection);
			Object[] row = new Object[projection.length];
			row[0] = picked;
			cursor.addRow(row);
			return cursor;
		}

		public boolean onCreate() { return true; }
		public String getType(Uri uri) { return null; }
		public Uri insert(Uri uri, ContentValues values) { return null; }
		public int delete(Uri uri, String selection, String[] args) { return 0; }
		public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
	}

	/**
	 * Home's You Report tile, then Picture and Take Picture, where the camera writes the file, or
	 * Video and Select Video, where the user picks a stored one.
	 */
	static YouReportNextActivity openReportForm(boolean video) throws Exception {
		// The provider is registered before the app starts, so the app's media-store requests
		// reach it.
		Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
		// A fixed ANDROID_ID lets the upload test look for deviceid=device-7 in the stored fields.
		Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-7");
		HomeActivity home = screen(startApp(), HomeActivity.class);
		click((ListView) home.findViewById(R.id.homelist), 4);
		Tabactivity tabs = launchNext(Tabactivity.class);
		YouReportActivity report = screen(tabs, YouReportActivity.class);
		// The view id and the dialog button are chosen together from video: takevideo goes with
		// BUTTON_POSITIVE, and choosevideo goes with BUTTON_NEGATIVE.
		report.findViewById(video ? R.id.takevideo : R.id.choosevideo).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(video ? AlertDialog.BUTTON_POSITIVE : AlertDialog.BUTTON_NEGATIVE).performClick();
		Intent request = nextStarted();
		// The temp file serves the video case. For a picture it is replaced below by the file
		// behind the app's own capture URI, so the written bytes land where the app will read
		// them.
		File media = File.createTempFile("report", video ? ".mp4" : ".jpg");
		Intent result = new Intent();
		if (video) {
			assertEquals(Intent.ACTION_CHOOSER, request.getAction());
			// The provider reports this path for the content Uri set as the result, which is how
			// the app finds the picked video's file.
			MediaStoreProvider.picked = media.getPath();
			result.setData(Uri.parse("content://media/external/video/media/7"));
		} else {
			assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.getAction());
			media = new File(YouReportActivity.mImageCaptureUri.getPath());
		}
		// MEDIA is written only after the file is chosen, so it lands in whichever file the app
		// will read.
		Files.write(media.toPath(), MEDIA);
		// as Android does, the result goes to the tab that asked for it: Home's group, TabGroup0
		ReflectionHelpers.callInstanceMethod(tabs, "dispatchActivityResult", ClassParameter.from(String.class, "Home"),
				ClassParameter.from(int.class, video ? YouReportActivity.SELECT_VIDEO : YouReportActivity.CAMERA_REQUEST),
				ClassParameter.from(int.class, Activity.RESULT_OK), ClassParameter.from(Intent.class, result),
				ClassParameter.from(ComponentCaller.class, null), ClassParameter.from(String.class, "result"));
		YouReportNextActivity form = screen(tabs, YouReportNextActivity.class);
		// The form must have taken the file's path as ImageURI, which shows that the result
		// reached it.
		assertEquals(media.getPath(), YouReportNextActivity.ImageURI);
		return form;
	}

	static List<File> reports() {
		File[] reports = ApiServer.REPORTS.listFiles();
		// listFiles returns null when the directory does not exist yet, and an empty list is used
		// then. The result is a mutable ArrayList because callers call removeAll on it.
		return reports == null ? new ArrayList<File>() : new ArrayList<File>(Arrays.asList(reports));
	}

	static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	@Test
	public void agreementShowsUploadAndAnonymousHidesTheContactFields() throws Exception {
		YouReportNextActivity form = openReportForm(false);
		View upload = form.findViewById(R.id.uploadbtn);
		CheckBox agree = (CheckBox) form.findViewById(R.id.agree_checkbox);
		// Upload stays INVISIBLE until the agreement box is checked, and it hides again when the
		// box is unchecked.
		assertEquals(View.INVISIBLE, upload.getVisibility());
		agree.setChecked(true);
		assertEquals(View.VISIBLE, upload.getVisibility());
		agree.setChecked(false);
		assertEquals(View.INVISIBLE, upload.getVisibility());
		CheckBox anonymous = (CheckBox) form.findViewById(R.id.anonymous_checkbox);
		int[] contact = { R.id.fullnamelayout, R.id.emaillayout, R.id.phonelayout };
		// Checking anonymous sets the three contact layouts to GONE, and unchecking it brings them
		// back as VISIBLE.
		anonymous.setChecked(true);
		for (int id : contact)
			assertEquals(View.GONE, form.findViewById(id).getVisibility());
		anonymous.setChecked(false);
		for (int id : contact)
			assertEquals(View.VISIBLE, form.findViewById(id).getVisibility());
	}

	@Test
	public void uploadSendsTheReportWithItsFileAndTheServerKeepsIt() throws Exception {
		YouReportNextActivity form = openReportForm(true);
		Tabactivity tabs = (Tabactivity) form.getParent().getParent();
		// The name and description mix accented and Arabic characters, to check that they reach
		// the server's fields file intact as UTF-8.
		type(form, R.id.fullname, "Alí Hassan");
		type(form, R.id.email, "ali@example.org");
		type(form, R.id.phone, "5550300");
		type(form, R.id.description_box, "Flooded road on the coast, طريق الساحل");
		((CheckBox) form.findViewById(R.id.agree_checkbox)).setChecked(true);
		// The reports directory may already hold earlier reports, so the lists before and after
		// are compared; removeAll leaves only the one this upload created.
		List<File> before = reports();
		form.findViewById(R.id.uploadbtn).performClick();
		waitFor(() -> "Uploaded successfully".equals(ShadowToast.getTextOfLatestToast()));
		// A successful upload returns the tab to YouReportActivity.
		screen(tabs, YouReportActivity.class);
		List<File> added = reports();
		added.removeAll(before);
		assertEquals(1, added.size());
		File stored = added.get(0);
		String fields = new String(Files.readAllBytes(new File(stored, "fields.txt").toPath()), StandardCharsets.UTF_8);
		// The fields file must hold the contact lines in this order, the description, and the
		// device id followed by isvideo=1 for the video path.
		assertTrue(fields, fields.contains("isanonymous=0\nname=Alí Hassan\nemail=ali@example.org\ncontactnumber=5550300\n")
				&& fields.contains("description=Flooded road on the coast, طريق الساحل\n") && fields.contains("deviceid=device-7\nisvideo=1\n"));
		// The stored media keeps the name of the file the form sent, and its bytes must equal
		// MEDIA.
		String name = new File(YouReportNextActivity.ImageURI).getName();
		assertArrayEquals(MEDIA, Files.readAllBytes(new File(stored, name).toPath()));
	}

	@Test
	public void anonymousReportSendsNoContactDetails() throws Exception {
		YouReportNextActivity form = openReportForm(false);
		type(form, R.id.fullname, "Ali Hassan");
		type(form, R.id.email, "ali@example.org");
		type(form, R.id.phone, "5550300");
		((CheckBox) form.findViewById(R.id.anonymous_checkbox)).setChecked(true);
		((CheckBox) form.findViewById(R.id.agree_checkbox)).setChecked(true);
		List<File> before = reports();
		form.findViewById(R.id.uploadbtn).performClick();
		waitFor(() -> "Uploaded successfully".equals(ShadowToast.getTextOfLatestToast()));
		List<File> added = reports();
		added.removeAll(before);
		String fields = new String(Files.readAllBytes(new File(added.get(0), "fields.txt").toPath()), StandardCharsets.UTF_8);
		// The contact fields were typed in, yet anonymous mode sends them empty, so the file
		// begins with isanonymous=1 and three empty contact lines.
		assertTrue(fields, fields.startsWith("isanonymous=1\nname=\nemail=\ncontactnumber=\n"));
	}

	/** A reply other than 1 leaves the form open, and Upload then sends the report again. */
	@Test
	public void uploadCanBeSentAgainAfterTheServerRefusedIt() throws Exception {
		YouReportNextActivity form = openReportForm(false);
		// A /report context is registered on the running server. It drains the request body and
		// replies with the single byte '0'.
		HttpServer server = ReflectionHelpers.getStaticField(ApiServer.class, "server");
		server.createContext("/report", ex -> {
			ex.getRequestBody().readAllBytes();
			// The declared length of 1 matches the one byte written next; reading the body first
			// lets the client finish sending before the reply comes.
			ex.sendResponseHeaders(200, 1);
			ex.getResponseBody().write('0');
			ex.close();
		});
		((CheckBox) form.findViewById(R.id.agree_checkbox)).setChecked(true);
		try {
			form.findViewById(R.id.uploadbtn).performClick();
			// The wait ends when the upload thread has stopped and the progress dialog is gone, so
			// the form is idle before Upload is pressed again.
			waitFor(() -> !form.MediaUploadingThread.isAlive() && !form.pdialog.isShowing());
		} finally {
			// The context is removed in finally, so the next upload and later tests no longer
			// reach the refusing handler.
			server.removeContext("/report");
		}
		// This second press must end in success, which shows that the refused attempt left the
		// form usable.
		form.findViewById(R.id.uploadbtn).performClick();
		waitFor(() -> "Uploaded successfully".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void fileThatCannotBeSentGivesUploadingFailed() throws Exception {
		YouReportNextActivity form = openReportForm(false);
		// Deleting the captured file before uploading leaves nothing to send. The upload must then
		// end with the Uploading failed toast and a return to YouReportActivity.
		new File(YouReportActivity.mImageCaptureUri.getPath()).delete();
		((CheckBox) form.findViewById(R.id.agree_checkbox)).setChecked(true);
		form.findViewById(R.id.uploadbtn).performClick();
		waitFor(() -> "Uploading failed...".equals(ShadowToast.getTextOfLatestToast()));
		screen((Tabactivity) form.getParent().getParent(), YouReportActivity.class);
	}
}
