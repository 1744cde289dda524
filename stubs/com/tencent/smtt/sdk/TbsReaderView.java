/*
 * Stand-in for the Tencent TBS file reader view (com.tencent.smtt.sdk.TbsReaderView of the X5 SDK,
 * a document renderer; not served). Plain stand-in: it takes the document types the app lists
 * (pdf, doc, docx, xls, xlsx, ppt, pptx, in any case), renders none of them, and shows the opened
 * file's name, type and size, read from the file itself. A type it does not take opens nothing.
 */
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class TbsReaderView extends FrameLayout {
    private static final List<String> TYPES =
            Arrays.asList("pdf", "doc", "docx", "xls", "xlsx", "ppt", "pptx");

    /** The reader's notices to its screen; this stand-in sends none. */
    public interface ReaderCallback {
        void onCallBackAction(Integer actionType, Object args, Object result);
    }

    private final TextView mText;
    private String mType = "";

    public TbsReaderView(Context context, ReaderCallback callback) {
        super(context);
        mText = new TextView(context);
        mText.setGravity(Gravity.CENTER);
        addView(mText);
    }

    /** Whether files of this type (a name's extension) can be opened; openFile opens only those. */
    public boolean preOpen(String fileType, boolean download) {
        mType = fileType == null ? "" : fileType.toLowerCase(Locale.ROOT);
        return TYPES.contains(mType);
    }

    /** Shows the file that "filePath" names, if preOpen took its type and it can be read. */
    public void openFile(Bundle bundle) {
        File file = new File(String.valueOf(bundle.getString("filePath")));
        if (!TYPES.contains(mType) || !file.isFile()) {
            return;
        }
        mText.setText(file.getName() + "\n" + mType.toUpperCase(Locale.ROOT) + " · " + format(file)
                + "\n" + Formatter.formatFileSize(getContext(), file.length()));
    }

    /** Closes the file: the view shows nothing more. */
    public void onStop() {
        mText.setText(null);
    }

    /** The kind of document its first bytes say it is. */
    private static String format(File file) {
        byte[] head = new byte[8];
        try (InputStream in = new FileInputStream(file)) {
            int n = in.read(head);
            String text = new String(head, 0, Math.max(n, 0), "ISO-8859-1");
            if (text.startsWith("%PDF-")) {
                return "PDF " + text.substring(5).trim();
            } else if (text.startsWith("PK\u0003\u0004")) {
                return "Office Open XML";
            } else if (text.startsWith("\u00d0\u00cf\u0011\u00e0")) {
                return "Office 97-2003";
            }
            return "unknown format";
        } catch (IOException e) {
            return "unreadable";
        }
    }
}
