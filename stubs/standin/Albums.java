// Stand-in servers (outside code): the XML album web service (Moharam.asmx, three levels) over albums.xml.
package standin;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

final class Albums {
    private final Element root;

    /**
     * albums.xml: {@code <albums><category id title><album id title fileTitle img type owner>
     * <document id fileId title fileTitle file duration price/></album></category></albums>}.
     * img and file are written without "http://", as the service sends them. FileSize is the
     * size of the file the stand-in serves.
     */
    Albums(String xml, Map<String, MediaFile> files) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        root = f.newDocumentBuilder().parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8))).getDocumentElement();
        for (Element album : children(root, "category").stream().flatMap(c -> children(c, "album").stream()).toList()) {
            MediaFile.addTo(files, new MediaFile("http://" + album.getAttribute("img"), 320, 240, 0, album.getAttribute("title"), ""));
            for (Element doc : children(album, "document")) {
                MediaFile.addTo(files, new MediaFile("http://" + doc.getAttribute("file"), 480, 800,
                        MediaApi.seconds(doc.getAttribute("duration")), doc.getAttribute("fileTitle"), ""));
            }
        }
    }

    /** /WebServices/FileGallery/Moharam.asmx/{GetTreeStrcutureFromAlbumDefault | Albums | AlbumDocumentDefault}. */
    Response handle(Request r, Map<String, MediaFile> files) {
        List<String> seg = r.segments();
        String call = seg.size() == 4 ? seg.get(3) : "";
        Map<String, String> p = r.params();
        try {
            if (call.equalsIgnoreCase("GetTreeStrcutureFromAlbumDefault") && (r.method.equals("GET") || r.method.equals("POST"))) {
                List<Map<String, String>> rows = new ArrayList<>();
                for (Element c : children(root, "category")) {
                    Map<String, String> row = new LinkedHashMap<>();
                    row.put("AlbumCategoryId", c.getAttribute("id"));
                    row.put("Title", c.getAttribute("title"));
                    rows.add(row);
                }
                return Response.xml(array("GETTreeStrcutureFromAlbum", rows));
            }
            if (call.equalsIgnoreCase("Albums") && r.method.equals("GET")) {
                String tree = required(p, "treestructureid");
                List<Map<String, String>> rows = new ArrayList<>();
                for (Element c : children(root, "category")) {
                    if (!c.getAttribute("id").equals(tree)) continue;
                    for (Element a : children(c, "album")) {
                        Map<String, String> row = new LinkedHashMap<>();
                        row.put("AlbumId", a.getAttribute("id"));
                        row.put("Title", a.getAttribute("title"));
                        row.put("FileTitle", a.getAttribute("fileTitle"));
                        row.put("Img", a.getAttribute("img"));
                        row.put("AlbumType", a.getAttribute("type"));
                        row.put("OwnerID", a.getAttribute("owner"));
                        rows.add(row);
                    }
                }
                return Response.xml(array("GetAlbumFromTreeStructure", page(rows, p)));
            }
            if (call.equalsIgnoreCase("AlbumDocumentDefault") && r.method.equals("GET")) {
                String albumId = required(p, "albumid");
                List<Map<String, String>> rows = new ArrayList<>();
                for (Element c : children(root, "category")) {
                    for (Element a : children(c, "album")) {
                        if (!a.getAttribute("id").equals(albumId)) continue;
                        for (Element d : children(a, "document")) {
                            MediaFile file = files.get("http://" + d.getAttribute("file"));
                            Map<String, String> row = new LinkedHashMap<>();
                            row.put("DocumentId", d.getAttribute("id"));
                            row.put("DocumentTitle", d.getAttribute("title"));
                            row.put("FileId", d.getAttribute("fileId"));
                            row.put("FileTitle", d.getAttribute("fileTitle"));
                            row.put("FilePath", d.getAttribute("file"));
                            row.put("FileSize", file == null ? "0" : String.valueOf(file.body().length));
                            row.put("Price", d.getAttribute("price"));
                            row.put("AlbumTitle", a.getAttribute("title"));
                            row.put("AlbumType", a.getAttribute("type"));
                            row.put("Img", a.getAttribute("img"));
                            row.put("AlbumCategoryId", c.getAttribute("id"));
                            row.put("OwnerId", a.getAttribute("owner"));
                            rows.add(row);
                        }
                    }
                }
                return Response.xml(array("GetDocumentFromAlbum", page(rows, p)));
            }
        } catch (IllegalArgumentException e) {
            return Response.text(400, e.getMessage());
        }
        if (call.equalsIgnoreCase("GetTreeStrcutureFromAlbumDefault") || call.equalsIgnoreCase("Albums")
                || call.equalsIgnoreCase("AlbumDocumentDefault")) {
            return Response.text(405, "Request format is invalid for method " + r.method + ".");
        }
        return Response.text(404, "Web service method name is not valid: " + call);
    }

    private static String required(Map<String, String> p, String name) {
        String v = p.get(name);
        if (v == null || v.isEmpty()) throw new IllegalArgumentException("Missing value for parameter: '" + name + "'.");
        return v;
    }

    /** pageSize / pageIndex (0-based); without them every row. */
    private static List<Map<String, String>> page(List<Map<String, String>> rows, Map<String, String> p) {
        if (!p.containsKey("pagesize")) return rows;
        int size = Integer.parseInt(p.get("pagesize"));
        int index = Integer.parseInt(p.getOrDefault("pageindex", "0"));
        if (size < 0 || index < 0) throw new IllegalArgumentException("pageSize and pageIndex must not be negative.");
        int from = (int) Math.min((long) size * index, rows.size());
        return rows.subList(from, Math.min(from + size, rows.size()));
    }

    private static String array(String element, List<Map<String, String>> rows) {
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n");
        xml.append("<ArrayOf").append(element).append(" xmlns=\"http://tempuri.org/\"");
        if (rows.isEmpty()) return xml.append(" />").toString();
        xml.append(">\n");
        for (Map<String, String> row : rows) {
            xml.append("  <").append(element).append(">\n");
            for (Map.Entry<String, String> e : row.entrySet()) {
                xml.append("    <").append(e.getKey()).append('>').append(escape(e.getValue()))
                        .append("</").append(e.getKey()).append(">\n");
            }
            xml.append("  </").append(element).append(">\n");
        }
        return xml.append("</ArrayOf").append(element).append('>').toString();
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static List<Element> children(Element parent, String name) {
        List<Element> out = new ArrayList<>();
        NodeList nodes = parent.getChildNodes();
        for (int i = 0; i < nodes.getLength(); i++) {
            if (nodes.item(i) instanceof Element e && e.getTagName().equals(name)) out.add(e);
        }
        return out;
    }
}
