// Stand-in for B4A's HttpUtils2 library (outside code): HttpJob, one HTTP request whose end raises JobDone(job) on its target.
package anywheresoftware.b4a.samples.httputils2;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.util.LinkedHashMap;

/**
 * _initialize(ba, name, target), then _download(url) (a GET); headers can still be set through
 * _getrequest() until the current sub returns, because the request is sent afterwards (by
 * httputils2service, on a background thread). When it ends, _success and the text (_getstring)
 * are set and the target's JobDone(job) sub is called on the main thread: target is a
 * B4A class instance (its BA is used) or a module's class (its processBA is used).
 */
public class httpjob extends B4AClass.ImplB4AClass {
    public String _jobname = "";
    public boolean _success;
    private Object target;
    private Request request;
    private String text = "";
    private boolean failed;

    /** The request that _download prepares. */
    public static class Request {
        final String url;
        final LinkedHashMap<String, String> headers = new LinkedHashMap<String, String>();

        Request(String url) {
            this.url = url;
        }

        public void SetHeader(String name, String value) {
            headers.put(name, value);
        }
    }

    public String _initialize(BA ba, String name, Object target) {
        this.ba = ba;
        _jobname = name;
        this.target = target;
        return "";
    }

    public String _download(String link) {
        request = new Request(link);
        _success = false;
        failed = false;
        text = "";
        final Request toSend = request;
        BA.handler.post(new Runnable() {
            public void run() {
                httputils2service.submitJob(httpjob.this, toSend);
            }
        });
        return "";
    }

    public Request _getrequest() {
        return request;
    }

    /**
     * The answer's text ("" after _release). A failed job has none: B4A's HttpJob reads the answer
     * from the file only a successful request writes, so GetString throws then.
     */
    public String _getstring() throws java.io.FileNotFoundException {
        if (failed) {
            throw new java.io.FileNotFoundException("job " + _jobname + " failed: no answer to read");
        }
        return text;
    }

    public String _release() {
        text = "";
        return "";
    }

    /** Called by httputils2service on the main thread when the request has ended. */
    void finished(boolean success, String body) {
        _success = success;
        failed = !success;
        text = body;
    }

    /** The BA whose JobDone sub is called: the target class's, the target module's processBA, else the job's. */
    BA targetBA() {
        if (target instanceof B4AClass) {
            return ((B4AClass) target).getBA();
        }
        if (target instanceof Class) {
            try {
                Object processBA = ((Class<?>) target).getField("processBA").get(null);
                if (processBA instanceof BA) {
                    return (BA) processBA;
                }
            } catch (Exception e) {
                // a module without a processBA field: fall back to the job's BA
            }
        }
        return ba;
    }
}
