/*
 * Downloads an XML document over HTTP on a background thread and copies the text of its deviceId
 * and id_key elements into fields. A caller runs fetchXML, waits until parsingComplete turns
 * false, and then reads the two getters.
 */
package ru.prideria;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class HandleXML{

	/**
	 * Kept as the returned value when the document has no id_key element.
	 */
	private String id_key = "id_key";
	private String deviceId = "deviceId";

	private String urlString = null;
	private XmlPullParserFactory xmlFactoryObject;
	/**
	 * Volatile so that a thread polling this flag sees the write made by the fetch thread. It
	 * starts true and is cleared only after a full parse, so a failed fetch or parse leaves it
	 * true.
	 */
	public volatile boolean parsingComplete = true;

	public HandleXML(String url){
		this.urlString = url;
	}

	public String getId_key(){
		return id_key;
	}

	public String getDeviceId(){
		return deviceId;
	}

	public void parseXMLAndStoreIt(XmlPullParser myParser) {
		int event;
		String text=null;
		try {
			event = myParser.getEventType();

			while (event != XmlPullParser.END_DOCUMENT)  {
				String name=myParser.getName();

				switch (event){
					case XmlPullParser.START_TAG:
						break;

					case XmlPullParser.TEXT:
						text = myParser.getText();
						break;

					case XmlPullParser.END_TAG:

						// text holds the most recent TEXT event. For <id_key>12</id_key>, the
						// closing tag copies "12" into id_key.
						if(name.equals("deviceId")){
							deviceId = text;
						}
						else if(name.equals("id_key")){
							id_key = text;
						}
						break;
				}
				event = myParser.next();
			}
			parsingComplete = false;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void fetchXML(){
		Thread thread = new Thread(new Runnable(){
			@Override
			public void run() {
				try {
					
					URL url = new URL(urlString);
					HttpURLConnection conn = (HttpURLConnection) url.openConnection();
					conn.setReadTimeout(10000 /* milliseconds */);
					conn.setConnectTimeout(15000 /* milliseconds */);
					conn.setRequestMethod("GET");
					conn.setDoInput(true);
					conn.connect();
					InputStream stream = conn.getInputStream();
					try {
						// Namespace processing is off and the encoding is null, so the parser
						// detects the encoding from the stream.
						xmlFactoryObject = XmlPullParserFactory.newInstance();
						XmlPullParser myparser = xmlFactoryObject.newPullParser();

						myparser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
						myparser.setInput(stream, null);

						parseXMLAndStoreIt(myparser);
					} finally {
						stream.close();
						conn.disconnect();
					}
				}
				catch(Exception ignored){
				}
			}

		});
		thread.start();
	}
}
