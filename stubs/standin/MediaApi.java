// Stand-in servers (outside code): the JSON media API (GetListMusicRelated, GetVideo) over catalogue.json.
package standin;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class MediaApi {
    private static final long BOOKS = 12404;
    private final List<Map<String, Object>> items = new ArrayList<>();

    /**
     * catalogue.json is {"items": [...]}; each entry has MusicID, Title, Tags (numbers), CategoryID,
     * urlpic, FileMusicUrl, StringDuration, ViewCount and Summary. FileSize is not stored: it is
     * the size of the file the stand-in serves for FileMusicUrl.
     */
    @SuppressWarnings("unchecked")
    MediaApi(String catalogueJson, Map<String, MediaFile> files) {
        Map<String, Object> root = (Map<String, Object>) Json.parse(catalogueJson);
        for (Object o : (List<Object>) root.get("items")) {
            Map<String, Object> item = (Map<String, Object>) o;
            items.add(item);
            String title = (String) item.get("Title");
            int seconds = seconds((String) item.get("StringDuration"));
            boolean book = number(item.get("CategoryID")) == BOOKS;
            MediaFile.addTo(files, new MediaFile((String) item.get("urlpic"), book ? 240 : 320, book ? 320 : 240, 0, title, ""));
            MediaFile.addTo(files, new MediaFile((String) item.get("FileMusicUrl"), 480, 800, seconds, title,
                    String.valueOf(item.get("Summary"))));
        }
    }

    /** /api/Video/GetListMusicRelated/{type}/{id}/null/{tags}/{categoryid}/{count}/{page}/null/{order}, /api/Video/GetVideo/{id}. */
    Response handle(Request r, Map<String, MediaFile> files) {
        List<String> seg = r.segments();
        if (!r.method.equals("GET") && !r.method.equals("HEAD")) {
            return Response.apiMethodNotAllowed(r);
        }
        try {
            if (seg.size() == 12 && seg.get(2).equalsIgnoreCase("GetListMusicRelated")) {
                return Response.json(200, Map.of("d", list(seg, files)));
            }
            if (seg.size() == 4 && seg.get(2).equalsIgnoreCase("GetVideo")) {
                long id = number(seg.get(3));
                for (Map<String, Object> item : items) {
                    if (number(item.get("MusicID")) == id) return Response.json(200, answerItem(item, files));
                }
                return Response.json(404, Map.of("Message", "No item with MusicID " + id + "."));
            }
        } catch (NumberFormatException e) {
            return Response.json(400, Map.of("Message", "The request is invalid: " + e.getMessage()));
        }
        return Response.apiNotFound(r);
    }

    private List<Object> list(List<String> seg, Map<String, MediaFile> files) {
        long type = number(seg.get(3));
        long relatedTo = number(seg.get(4));
        List<Long> tags = new ArrayList<>();
        for (String t : seg.get(6).split(",")) {
            long tag = number(t.trim());
            if (tag != 0) tags.add(tag);
        }
        long category = number(seg.get(7));
        long count = number(seg.get(8));
        long page = number(seg.get(9));
        if (type < 0 || type > 2 || count < 0 || page < 0) throw new NumberFormatException("type, count or page out of range");
        boolean ascending = seg.get(11).equalsIgnoreCase("asc");

        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> item : items) {
            String link = String.valueOf(item.get("FileMusicUrl")).toLowerCase(Locale.ROOT);
            if (type == 1 && !link.endsWith("3")) continue;           // audio: .mp3
            if (type == 2 && !link.endsWith(".mp4")) continue;        // video
            if (relatedTo != 0 && number(item.get("MusicID")) == relatedTo) continue;
            if (category != 0 && number(item.get("CategoryID")) != category) continue;
            if (!itemTags(item).containsAll(tags)) continue;
            found.add(item);
        }
        Comparator<Map<String, Object>> byId = Comparator.comparingLong(i -> number(i.get("MusicID")));
        found.sort(ascending ? byId : byId.reversed());

        List<Object> out = new ArrayList<>();
        long from = page * count;
        for (long i = from; i < from + count && i < found.size(); i++) {
            out.add(answerItem(found.get((int) i), files));
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    private static List<Long> itemTags(Map<String, Object> item) {
        List<Long> tags = new ArrayList<>();
        Object list = item.get("Tags");
        if (list != null) for (Object t : (List<Object>) list) tags.add(number(t));
        return tags;
    }

    private static Map<String, Object> answerItem(Map<String, Object> item, Map<String, MediaFile> files) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("MusicID", number(item.get("MusicID")));
        out.put("Title", item.get("Title"));
        out.put("urlpic", item.get("urlpic"));
        out.put("FileMusicUrl", item.get("FileMusicUrl"));
        MediaFile file = files.get(String.valueOf(item.get("FileMusicUrl")));
        out.put("FileSize", file == null ? "" : file.sizeText());
        out.put("StringDuration", item.get("StringDuration"));
        out.put("ViewCount", number(item.get("ViewCount")));
        out.put("Summary", item.get("Summary"));
        return out;
    }

    /** Whole numbers as the app sends them ("12", also "12.0" when a number went through a double). */
    static long number(Object o) {
        if (o == null) return 0;
        if (o instanceof Number n) return n.longValue();
        String s = o.toString().trim();
        if (s.equalsIgnoreCase("null") || s.isEmpty()) return 0;
        double d = Double.parseDouble(s);
        if (d != Math.rint(d)) throw new NumberFormatException("not a whole number: " + s);
        return (long) d;
    }

    /** "mm:ss" or "hh:mm:ss" to seconds; 30 when there is none. */
    static int seconds(String duration) {
        if (duration == null || duration.isBlank()) return 30;
        int total = 0;
        for (String part : duration.trim().split(":")) total = total * 60 + Integer.parseInt(part);
        return total;
    }
}
