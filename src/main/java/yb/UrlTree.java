/*
 * Maps URLs to strings or BundleInfo objects through a tree whose levels are the scheme, the host
 * and then each path segment, as split by toSegments. put and putBundle create missing nodes along
 * the path and store the payload only on a newly created last node. getValue needs the whole path
 * to match, while getBundle stops at the first leaf and so also answers for deeper URLs under a
 * bundle. All four public lookup and store methods hold the shared static LOCK.
 */
package yb;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingDeque;

/**
 * Tree keyed by URL parts (scheme, host, then each path segment) holding a string or a {@link BundleInfo} at its leaves.
 */
public class UrlTree {

    /**
     * Named "root" with an empty child list; its children are the scheme nodes.
     */
    public Node root;

    public UrlTree() {
        root = new Node();
        root.name = "root";
        root.children = new ArrayList<>();
    }

    /**
     * Walks the tree along the URL and returns the bundle of the first leaf reached,
     * or null when a segment has no matching node.
     */
    public BundleInfo getBundle(String url) {
        synchronized (LOCK) {
            Queue<String> segments = toSegments(url);
            Node parent = root;
            do {
                String segment = segments.peek();
                int size = segments.size();
                // Only the head segment is compared; on a match the walk descends and consumes it.
                for (Node child : parent.children) {
                    if (child.name.equals(segment)) {
                        parent = child;
                        segments.poll();
                        break;
                    }
                }
                // An unchanged queue length means no child matched, so the URL is unknown.
                if (size == segments.size())
                    return null;
                // A node with a child list keeps the walk going; if the path ends there, the loop
                // exits and returns that node's info, which may be null.
                if (parent.name.equalsIgnoreCase("root") || parent.children != null)
                    continue;
                // A leaf ends the walk even with segments left: with a bundle stored at scheme,
                // host, app, a lookup of the same URL plus /index.html returns that bundle.
                return Node.getInfo(parent);
            } while (segments.size() > 0);
            return Node.getInfo(parent);
        }
    }

    public String getValue(String url) {
        synchronized (LOCK) {
            Queue<String> segments = toSegments(url);
            Node parent = root;
            do {
                String segment = segments.peek();
                int size = segments.size();
                // Reaching a leaf with segments left means no exact match, so unlike getBundle
                // this returns null.
                if (parent.children == null)
                    return null;
                for (Node child : parent.children) {
                    if (child.name.equals(segment)) {
                        parent = child;
                        segments.poll();
                        break;
                    }
                }
                if (size == segments.size())
                    return null;
            } while (segments.size() > 0);
            return Node.getValue(parent);
        }
    }

    /**
     * Returns the parent itself when its own name equals name, otherwise the first child with that
     * name, or null when none matches or there is no child list.
     */
    public final Node findChild(Node parent, String name) {
        if (parent.name.equals(name)) {
            return parent;
        }
        if (parent.children == null) {
            return null;
        }
        for (Node child : parent.children) {
            if (child.name.equals(name)) {
                return child;
            }
        }
        return null;
    }
    /**
     * Static, so every UrlTree instance serialises on this one monitor.
     */
    public static final Object LOCK = new Object();
    /**
     * An existing node on the path is reused unchanged, so putting a URL that is already stored
     * keeps the first value; only a newly created last node receives value, and new inner nodes
     * get an empty child list.
     */
    public void put(String url, String value) {
        synchronized (LOCK) {
            Node curFile = root;
            Queue<String> segments = toSegments(url);
            do {
                String segment = segments.poll();
                Node nextFile = findChild(curFile, segment);
                if (nextFile == null) {
                    nextFile = new Node();
                    nextFile.name = segment;
                    if (segments.size() == 0) {
                        Node.setValue(nextFile, value);
                    } else {
                        nextFile.children = new ArrayList<>();
                    }
                    // A former leaf gains a child list here when a longer URL passes through it.
                    if (curFile.children == null)
                        curFile.children = new ArrayList<>();
                    curFile.children.add(nextFile);
                }
                curFile = nextFile;
            } while (segments.size() > 0);
        }
    }
    /**
     * Same walk as put, storing value as the info of a newly created last node; an existing path
     * is left as it is.
     */
    public void putBundle(String url, BundleInfo value) {
        synchronized (LOCK) {
            Node curFile = root;
            Queue<String> segments = toSegments(url);
            do {
                String segment = segments.poll();
                Node nextFile = findChild(curFile, segment);
                if (nextFile == null) {
                    nextFile = new Node();
                    nextFile.name = segment;
                    if (segments.size() == 0) {
                        Node.setInfo(nextFile, value);
                    } else {
                        nextFile.children = new ArrayList<>();
                    }
                    if (curFile.children == null)
                        curFile.children = new ArrayList<>();
                    curFile.children.add(nextFile);
                }
                curFile = nextFile;
            } while (segments.size() > 0);
        }
    }

    /**
     * Example: scheme "https", host "h" and path "/a/b" give the queue https, h, a, b.
     * LinkedBlockingDeque rejects null, so a URL without a scheme or host throws
     * NullPointerException here.
     */
    public final Queue<String> toSegments(String url) {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        String root = uri.getHost();
        List<String> segments = uri.getPathSegments();
        Queue<String> ret = new LinkedBlockingDeque<String>();
        ret.add(scheme);
        ret.add(root);
        for (String s : segments) {
            ret.add(s);
        }
        return ret;
    }

    /**
     * A node may hold a string, a bundle or both; a null child list marks a leaf, which getBundle
     * and getValue use to stop walking.
     */
    public static class Node {
        public String name;
        public ArrayList<Node> children;
        public BundleInfo info;
        public String value;

        public static String getValue(Node parent) {
            return parent.value;
        }

        public static String setValue(Node parent, String value) {
            parent.value = value;
            return value;
        }

        public static BundleInfo getInfo(Node parent) {
            return parent.info;
        }

        public static BundleInfo setInfo(Node parent, BundleInfo info) {
            parent.info = info;
            return info;
        }
    }
}
