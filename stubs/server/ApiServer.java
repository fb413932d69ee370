/*
 * Stand-in for the app's API server, which can't be had here. It serves the records of
 * stubs/server/data.xml on the loopback address that the app's URL strings name, filtered by each
 * call's form fields, keeps uploaded reports under target/stub-server/reports, draws placeholder
 * images, and answers the connection check that the JVM's proxy settings send to its second port.
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringWriter;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ApiServer {

	public static final int PORT = Integer.getInteger("stub.port", 18080);
	public static final File REPORTS = new File("target/stub-server/reports");
	static Document data;
	static HttpServer server;

	/** Starts the server for this class loader unless it runs already. */
	public static synchronized void start() throws Exception {
		if (server != null)
			return;
		if (data == null) {
			data = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File("stubs/server/data.xml"));
			startConnectionCheck(Integer.getInteger("http.proxyPort", PORT + 1));
		}
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
		server.createContext("/", ApiServer::handle);
		server.setExecutor(Executors.newCachedThreadPool());
		server.start();
	}

	/** Stops the server, so that calls fail until the next start. */
	public static synchronized void stop() {
		server.stop(0);
		server = null;
	}

	/** Sets a tab flag of the data's settings: "streaming" or "scheduling", "1" shows the tab. */
	public static void setTab(String name, String value) {
		((Element) data.getElementsByTagName("settings").item(0)).getElementsByTagName(name).item(0).setTextContent(value);
	}

	/**
	 * The connection check asks a far site through the JVM's proxy settings; this port answers
	 * every such request with 200.
	 */
	static void startConnectionCheck(int port) throws Exception {
		final ServerSocket socket = new ServerSocket(port, 50, java.net.InetAddress.getByName("127.0.0.1"));
		Thread t = new Thread(() -> {
			while (true) {
				try (Socket s = socket.accept()) {
					InputStream in = s.getInputStream();
					int a = 0, b = 0, c = 0, d;
					while ((d = in.read()) != -1 && !(a == '\r' && b == '\n' && c == '\r' && d == '\n')) {
						a = b; b = c; c = d;
					}
					s.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Type: text/plain\r\nContent-Length: 2\r\nConnection: close\r\n\r\nOK"
							.getBytes(StandardCharsets.US_ASCII));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		t.setDaemon(true);
		t.start();
	}

	static void handle(HttpExchange ex) {
		try {
			String path = ex.getRequestURI().getPath();
			byte[] body = ex.getRequestBody().readAllBytes();
			String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
			if (path.startsWith("/img/")) {
				reply(ex, "image/png", image(path));
				return;
			}
			if (path.equals("/report")) {
				reply(ex, "text/plain", report(type, body).getBytes(StandardCharsets.UTF_8));
				return;
			}
			Map<String, String> form = form(type, body);
			if (path.startsWith("/page/")) {
				reply(ex, "text/html; charset=utf-8", ("<responce><![CDATA[" + text(first(data, "pages"), path.substring(6))
						+ "]]></responce>").getBytes(StandardCharsets.UTF_8));
				return;
			}
			String xml;
			if (path.equals("/gettabs")) {
				Element settings = first(data, "settings");
				xml = "<record><streaming>" + text(settings, "streaming") + "</streaming><scheduling>"
						+ text(settings, "scheduling") + "</scheduling></record>";
			} else
				xml = records(path, form);
			if (xml == null) {
				ex.sendResponseHeaders(404, -1);
				ex.close();
				return;
			}
			reply(ex, "text/xml; charset=utf-8", ("<?xml version=\"1.0\" encoding=\"utf-8\"?>" + xml).getBytes(StandardCharsets.UTF_8));
		} catch (Exception e) {
			e.printStackTrace();
			try {
				ex.sendResponseHeaders(500, -1);
			} catch (Exception ignored) {
			}
			ex.close();
		}
	}

	/** The list calls: the records of one table that match the call's form fields. */
	static String records(String path, Map<String, String> form) throws Exception {
		String table;
		switch (path) {
		case "/newstypes": table = "newstypes"; break;
		case "/channels": table = "channels"; break;
		case "/news": table = "news"; break;
		case "/stationinfo": table = "stations"; break;
		case "/hosts": case "/stationhosts": table = "hosts"; break;
		case "/shows": case "/scheduledshows": case "/search": table = "shows"; break;
		case "/episodes": table = "episodes"; break;
		default: return null;
		}
		StringBuilder out = new StringBuilder("<response>");
		NodeList list = first(data, table).getChildNodes();
		for (int i = 0; i < list.getLength(); i++) {
			if (!(list.item(i) instanceof Element))
				continue;
			Element r = (Element) list.item(i);
			boolean keep;
			switch (path) {
			case "/news": keep = text(r, "newstypeid").equals(form.get("newstypeid")); break;
			case "/stationinfo": case "/stationhosts": keep = text(r, "stationid").equals(form.get("stationid")); break;
			case "/shows": keep = text(r, "stationid").equals(form.get("chanelid")); break;
			case "/scheduledshows":
				String day = LocalDate.parse(String.valueOf(form.get("date"))).getDayOfWeek().getDisplayName(TextStyle.SHORT, Locale.US);
				keep = text(r, "stationid").equals(form.get("stationid")) && text(r, "days").contains(day);
				break;
			case "/search":
				String k = String.valueOf(form.get("keyword")).toLowerCase(Locale.ROOT);
				keep = (text(r, "showname") + " " + text(r, "showdescription")).toLowerCase(Locale.ROOT).contains(k);
				break;
			case "/episodes": keep = text(r, "showid").equals(form.get("showid")); break;
			default: keep = true;
			}
			if (keep)
				out.append(serialize(r));
		}
		return out.append("</response>").toString();
	}

	/** Stores one report's fields and document in a folder of its own; "0" when no document came. */
	static synchronized String report(String type, byte[] body) throws Exception {
		int at = type.indexOf("boundary=");
		if (at < 0)
			return "0";
		byte[] boundary = ("--" + type.substring(at + 9).replace("\"", "").split(";")[0].trim()).getBytes(StandardCharsets.ISO_8859_1);
		StringBuilder fields = new StringBuilder();
		String fileName = null;
		byte[] document = null;
		int pos = indexOf(body, boundary, 0);
		while (pos >= 0) {
			int start = pos + boundary.length + 2;
			int next = indexOf(body, boundary, start);
			if (next < 0)
				break;
			int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
			String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
			byte[] value = java.util.Arrays.copyOfRange(body, headEnd + 4, next - 2);
			String name = attribute(head, "name");
			if (attribute(head, "filename") != null) {
				fileName = new File(attribute(head, "filename")).getName();
				document = value;
			} else
				fields.append(name).append('=').append(new String(value, StandardCharsets.UTF_8)).append('\n');
			pos = next;
		}
		if (document == null || fileName == null || fileName.isEmpty())
			return "0";
		File dir = new File(REPORTS, String.valueOf(System.nanoTime()));
		dir.mkdirs();
		Files.write(new File(dir, fileName).toPath(), document);
		Files.write(new File(dir, "fields.txt").toPath(), fields.append("document=").append(fileName).append('\n')
				.toString().getBytes(StandardCharsets.UTF_8));
		return "1";
	}

	/** A plain square in a colour taken from the image's name. */
	static byte[] image(String path) throws Exception {
		BufferedImage img = new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB);
		Color c = new Color(path.hashCode() & 0xFFFFFF);
		for (int x = 0; x < 32; x++)
			for (int y = 0; y < 32; y++)
				img.setRGB(x, y, c.getRGB());
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(img, "png", out);
		return out.toByteArray();
	}

	static Map<String, String> form(String type, byte[] body) throws Exception {
		Map<String, String> form = new HashMap<>();
		String charset = type.contains("charset=") ? type.substring(type.indexOf("charset=") + 8).split(";")[0].trim() : "UTF-8";
		for (String pair : new String(body, StandardCharsets.ISO_8859_1).split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0)
				form.put(URLDecoder.decode(pair.substring(0, eq), charset), URLDecoder.decode(pair.substring(eq + 1), charset));
		}
		return form;
	}

	static String attribute(String head, String name) {
		int at = head.indexOf(" " + name + "=\"");
		return at < 0 ? null : head.substring(at + name.length() + 3, head.indexOf('"', at + name.length() + 3));
	}

	static int indexOf(byte[] data, byte[] part, int from) {
		outer: for (int i = from; i <= data.length - part.length; i++) {
			for (int j = 0; j < part.length; j++)
				if (data[i + j] != part[j])
					continue outer;
			return i;
		}
		return -1;
	}

	static Element first(Node parent, String name) {
		return (Element) (parent instanceof Document ? ((Document) parent).getElementsByTagName(name)
				: ((Element) parent).getElementsByTagName(name)).item(0);
	}

	static String text(Element parent, String name) {
		Element e = first(parent, name);
		return e == null ? "" : e.getTextContent();
	}

	static String serialize(Node node) throws Exception {
		Transformer t = TransformerFactory.newInstance().newTransformer();
		t.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
		StringWriter w = new StringWriter();
		t.transform(new DOMSource(node), new StreamResult(w));
		return w.toString();
	}

	static void reply(HttpExchange ex, String type, byte[] body) throws Exception {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(200, body.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(body);
		}
	}
}
