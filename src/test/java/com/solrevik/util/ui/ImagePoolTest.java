/*
 * Exercises the picture download path against an HttpServer on a free loopback port. ImagePool and
 * CoserUiUtil start downloads through DownLoaderPoolManager, results arrive as messages on the
 * activity's handler, and PictureCacheManager maps each URL to a cached file. The server counts
 * requests, so a cached picture can be shown never to be fetched twice.
 */
package com.solrevik.util.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import com.solrevik.AppTestBase;
import com.solrevik.R;
import com.solrevik.app.cachemanager.PictureCacheManager;
import com.sun.net.httpserver.HttpServer;
import com.studio.httpweb.DownLoaderPoolManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

/** Pictures come from a local HTTP server; 404 for any name but /a.png and /b.png. */
public class ImagePoolTest extends AppTestBase {
	private HttpServer server;
	private final AtomicInteger requests = new AtomicInteger();
	private byte[] picture;

	@Before
	public void serve() throws Exception {
		// The served bytes are a project drawable read relative to the working directory, so the
		// cached file can be compared byte for byte.
		picture = Files.readAllBytes(Paths.get("src/main/res/drawable/content1.png"));
		// Port 0 lets the system pick a free port, which url reads back.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", ex -> {
			requests.incrementAndGet();
			boolean found = ex.getRequestURI().getPath().matches("/[ab]\\.png");
			// For a 404 the length -1 tells HttpServer to send no body.
			ex.sendResponseHeaders(found ? 200 : 404, found ? picture.length : -1);
			if (found)
				ex.getResponseBody().write(picture);
			ex.close();
		});
		server.start();
	}

	@After
	public void stop() {
		server.stop(0);
	}

	private String url(String name) {
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/" + name;
	}

	/** Waits until the download of url is over and its result message is handled. */
	private void awaitDownload(String url) throws InterruptedException {
		// Keeps polling while the URL is still downloading or the looper has nothing queued, that
		// is until a result message waits, for up to about five seconds.
		for (int i = 0; i < 500 && (DownLoaderPoolManager.getInstance().isPicIdRunning(url)
				|| shadowOf(Looper.getMainLooper()).isIdle()); i++)
			Thread.sleep(10);
		settle();
	}

	private static String shownPath(ImageView view) {
		return shadowOf(((BitmapDrawable) view.getDrawable()).getBitmap()).getCreatedFromPath();
	}

	private static int shownResource(ImageView view) {
		return shadowOf(((BitmapDrawable) view.getDrawable()).getBitmap()).getCreatedFromResId();
	}

	@Test
	public void pictureIsDownloadedOnceThenTakenFromCache() throws Exception {
		String url = url("a.png");
		ImageView view = new ImageView(activity);
		ImagePool.getInstance().setupImageItem(view, url, "picture-a", activity.myMessageHandler);
		// Until the download finishes, the view shows the loading drawable.
		assertEquals(R.drawable.loading, shownResource(view));
		awaitDownload(url);
		String cached = PictureCacheManager.getInstance().getPicture(url);
		assertArrayEquals(picture, Files.readAllBytes(Paths.get(cached)));
		assertEquals(cached, shownPath(view));

		ImageView again = new ImageView(activity);
		ImagePool.getInstance().setupImageItem(again, url, "picture-a", activity.myMessageHandler);
		assertEquals(cached, shownPath(again));
		// The second setup finds the URL in the cache and shows the same file with no new request.
		assertEquals(1, requests.get());
	}

	@Test
	public void missingPictureKeepsLoadingImage() throws Exception {
		String url = url("none.png");
		ImageView view = new ImageView(activity);
		ImagePool.getInstance().setupImageItem(view, url, "picture-none", activity.myMessageHandler);
		awaitDownload(url);
		assertEquals(1, requests.get());
		// A 404 keeps the loading drawable and adds no cache entry.
		assertEquals(R.drawable.loading, shownResource(view));
		assertNull(PictureCacheManager.getInstance().getPicture(url));
	}

	@Test
	public void uncachedIdGetsDefaultResource() {
		ImageView view = new ImageView(activity);
		// An id with no cached file returns false and shows the given default resource.
		assertFalse(CoserUiUtil.checkForSetImageView(view, url("none.png"), R.drawable.content1));
		assertEquals(R.drawable.content1, shadowOf(view.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void pictureListFillsCacheForUncachedEntries() throws Exception {
		String a = url("a.png"), b = url("b.png");
		CoserUiUtil.startPictureListDownload(Arrays.asList(a), activity.myMessageHandler);
		awaitDownload(a);
		// The second list holds the cached a, a null entry and b, and only b reaches the server,
		// giving two requests in all.
		DownLoaderPoolManager.getInstance().close();
		CoserUiUtil.startPictureListDownload(Arrays.asList(a, null, b), activity.myMessageHandler);
		awaitDownload(b);
		assertNotNull(PictureCacheManager.getInstance().getPicture(a));
		assertNotNull(PictureCacheManager.getInstance().getPicture(b));
		assertEquals(2, requests.get());
	}
}
