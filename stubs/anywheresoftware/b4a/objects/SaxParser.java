// Stand-in for the B4A XmlSax library (outside code): parses XML with the platform's SAX parser and
// raises <event>_StartElement(Uri, Name, Attributes) and <event>_EndElement(Uri, Name, Text) on
// the module, while Parents lists the names of the open elements around the current one.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.collections.List;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.helpers.AttributesImpl;
import org.xml.sax.helpers.DefaultHandler;

import java.io.InputStream;
import java.util.ArrayList;

import javax.xml.parsers.SAXParserFactory;

public class SaxParser {
    /** The names of the elements that enclose the current one, outermost first. */
    public List Parents;
    private BA ba;

    public void Initialize(BA ba) {
        this.ba = ba;
        Parents = new List();
        Parents.Initialize();
    }

    /**
     * Parses the whole stream on this thread. Name is the element's local name; Text is the text
     * directly inside the element. When an element ends, it is no longer in Parents.
     */
    public void Parse(InputStream in, String eventName) throws Exception {
        final String event = eventName.toLowerCase(BA.cul);
        final boolean raiseStart = ba.subExists(event + "_startelement");
        final java.util.List<Object> parents = Parents.getObject();
        parents.clear();
        final ArrayList<StringBuilder> texts = new ArrayList<StringBuilder>();
        SAXParserFactory factory = SAXParserFactory.newInstance();
        factory.setNamespaceAware(true);
        factory.newSAXParser().parse(new InputSource(in), new DefaultHandler() {
            @Override
            public void startElement(String uri, String localName, String qName, Attributes attributes) {
                String name = nameOf(localName, qName);
                if (raiseStart) {
                    ba.raiseEvent(SaxParser.this, event + "_startelement", uri, name, new AttributesImpl(attributes));
                }
                parents.add(name);
                texts.add(new StringBuilder());
            }

            @Override
            public void characters(char[] ch, int start, int length) {
                if (!texts.isEmpty()) {
                    texts.get(texts.size() - 1).append(ch, start, length);
                }
            }

            @Override
            public void endElement(String uri, String localName, String qName) {
                String name = nameOf(localName, qName);
                parents.remove(parents.size() - 1);
                StringBuilderWrapper text = new StringBuilderWrapper();
                text.setObject(texts.remove(texts.size() - 1));
                ba.raiseEvent(SaxParser.this, event + "_endelement", uri, name, text);
            }
        });
    }

    private static String nameOf(String localName, String qName) {
        return localName == null || localName.length() == 0 ? qName : localName;
    }
}
