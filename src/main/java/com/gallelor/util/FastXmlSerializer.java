/*
 * Writes XML straight to a buffered writer as calls arrive, keeping a stack of open element names
 * so endTag can check nesting and endDocument can close whatever is still open. A start tag stays
 * open (mInTag) until the next call decides how it ends: content or a child adds ">", while an
 * immediate endTag turns it into " />". setOutput must come before any other call, since every
 * write goes through mWriter, and output reaches the underlying stream only on flush or
 * endDocument. Text and attribute values pass through escape.
 */
package com.gallelor.util;

import org.xmlpull.v1.XmlSerializer;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;

/**
 * A small buffered XmlSerializer for the upload XML: elements without namespaces, attributes and
 * escaped text, written straight to the output. An element closed with no content is written as
 * {@code <name />}. Namespaces, features and properties are not supported.
 */
public class FastXmlSerializer implements XmlSerializer {

    /**
     * Buffered wrapper around the writer passed to setOutput; it is null until setOutput is first
     * called and is replaced on each later call.
     */
    private Writer mWriter;
    /**
     * Stack of open element names, innermost last; its size is what getDepth reports.
     */
    private final ArrayList<String> mNames = new ArrayList<>();
    /**
     * True while the last start tag still lacks its ">", the only time attributes may be added.
     */
    private boolean mInTag;

    @Override
    public void setOutput(OutputStream os, String encoding) throws IOException {
        if (os == null) {
            throw new IllegalArgumentException();
        }
        // A null encoding defaults to utf-8; this name sets the bytes written, while startDocument
        // only writes the declaration.
        setOutput(new OutputStreamWriter(os, encoding == null ? "utf-8" : encoding));
    }

    @Override
    public void setOutput(Writer writer) {
        // Text collects in an 8192-char buffer until it fills or flush is called; clearing the
        // stack and flag lets one serializer be reused for a new document.
        mWriter = new BufferedWriter(writer, 8192);
        mNames.clear();
        mInTag = false;
    }

    @Override
    public void startDocument(String encoding, Boolean standalone) throws IOException {
        // The declaration uses single quotes, so startDocument(null, true) writes <?xml
        // version='1.0' encoding='utf-8' standalone='yes' ?> and a newline.
        append("<?xml version='1.0' encoding='" + (encoding == null ? "utf-8" : encoding) + "'");
        if (standalone != null) {
            append(" standalone='" + (standalone ? "yes" : "no") + "'");
        }
        append(" ?>\n");
    }

    @Override
    public void endDocument() throws IOException {
        // Closes elements innermost first by passing the current top name, so endTag's nesting
        // check always passes.
        while (!mNames.isEmpty()) {
            endTag(null, mNames.get(mNames.size() - 1));
        }
        flush();
    }

    @Override
    public XmlSerializer startTag(String namespace, String name) throws IOException {
        checkNamespace(namespace);
        // Ends a parent start tag that is still open with ">", making the new element its content.
        closeStartTag();
        append("<");
        append(name);
        mNames.add(name);
        mInTag = true;
        return this;
    }

    @Override
    public XmlSerializer attribute(String namespace, String name, String value) throws IOException {
        checkNamespace(namespace);
        // Attributes are only allowed directly after startTag, before any text, child or flush has
        // closed the tag.
        if (!mInTag) {
            throw new IllegalStateException("attribute outside a start tag");
        }
        append(" ");
        append(name);
        append("=\"");
        // Double quotes in the value become &quot;, since the value is delimited by double quotes.
        escape(value, true);
        append("\"");
        return this;
    }

    @Override
    public XmlSerializer endTag(String namespace, String name) throws IOException {
        checkNamespace(namespace);
        // The name must match the innermost open element: after startTag "a" then startTag "b",
        // endTag "a" throws with "</a> does not close b".
        if (mNames.isEmpty() || !mNames.get(mNames.size() - 1).equals(name)) {
            throw new IllegalArgumentException("</" + name + "> does not close " + getName());
        }
        mNames.remove(mNames.size() - 1);
        // With nothing written since the start tag, the element ends as empty, so startTag "x"
        // then endTag "x" gives <x />.
        if (mInTag) {
            append(" />");
            mInTag = false;
        } else {
            append("</");
            append(name);
            append(">");
        }
        return this;
    }

    @Override
    public XmlSerializer text(String text) throws IOException {
        closeStartTag();
        escape(text, false);
        return this;
    }

    @Override
    public XmlSerializer text(char[] buf, int start, int len) throws IOException {
        return text(new String(buf, start, len));
    }

    @Override
    public void cdsect(String text) throws IOException {
        closeStartTag();
        // Each "]]>" in the text is split across two sections so the first does not end early:
        // "a]]>b" becomes <![CDATA[a]]]]><![CDATA[>b]]>.
        append("<![CDATA[" + text.replace("]]>", "]]]]><![CDATA[>") + "]]>");
    }

    @Override
    public void comment(String text) throws IOException {
        closeStartTag();
        append("<!--" + text + "-->");
    }

    @Override
    public void processingInstruction(String text) throws IOException {
        closeStartTag();
        append("<?" + text + "?>");
    }

    @Override
    public void docdecl(String text) throws IOException {
        append("<!DOCTYPE" + text + ">");
    }

    @Override
    public void entityRef(String text) throws IOException {
        closeStartTag();
        append("&" + text + ";");
    }

    @Override
    public void ignorableWhitespace(String text) throws IOException {
        closeStartTag();
        append(text);
    }

    @Override
    public void flush() throws IOException {
        // A flush inside an element closes its start tag with ">", so a later endTag writes a full
        // end tag instead of " />".
        closeStartTag();
        mWriter.flush();
    }

    @Override
    public int getDepth() {
        return mNames.size();
    }

    @Override
    public String getName() {
        return mNames.isEmpty() ? null : mNames.get(mNames.size() - 1);
    }

    @Override
    public String getNamespace() {
        return null;
    }

    @Override
    public String getPrefix(String namespace, boolean generatePrefix) {
        throw new UnsupportedOperationException("namespaces are not supported");
    }

    @Override
    public void setPrefix(String prefix, String namespace) {
        throw new UnsupportedOperationException("namespaces are not supported");
    }

    @Override
    public void setFeature(String name, boolean state) {
        throw new UnsupportedOperationException("features are not supported");
    }

    @Override
    public boolean getFeature(String name) {
        return false;
    }

    @Override
    public void setProperty(String name, Object value) {
        throw new UnsupportedOperationException("properties are not supported");
    }

    @Override
    public Object getProperty(String name) {
        return null;
    }

    private void checkNamespace(String namespace) {
        // A null or empty namespace both mean no namespace; anything else throws before any
        // output.
        if (namespace != null && !namespace.isEmpty()) {
            throw new UnsupportedOperationException("namespaces are not supported");
        }
    }

    private void closeStartTag() throws IOException {
        if (mInTag) {
            append(">");
            mInTag = false;
        }
    }

    private void append(String s) throws IOException {
        mWriter.write(s);
    }

    /**
     * Writes one char at a time: markup characters become entities, a double quote only inside
     * attributes, and control characters below 0x20 other than newline, carriage return and tab
     * become decimal references, so char 1 becomes "&#1;".
     */
    private void escape(String s, boolean inAttribute) throws IOException {
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '<':
                    mWriter.write("&lt;");
                    break;
                case '>':
                    mWriter.write("&gt;");
                    break;
                case '&':
                    mWriter.write("&amp;");
                    break;
                case '"':
                    mWriter.write(inAttribute ? "&quot;" : "\"");
                    break;
                default:
                    if (c < 0x20 && c != '\n' && c != '\r' && c != '\t') {
                        mWriter.write("&#" + (int) c + ";");
                    } else {
                        mWriter.write(c);
                    }
                    break;
            }
        }
    }
}
