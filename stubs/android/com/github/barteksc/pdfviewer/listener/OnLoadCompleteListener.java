package com.github.barteksc.pdfviewer.listener;

/**
 * Stand-in for the PDF viewer library's load callback (a renderer, not available here).
 */
public interface OnLoadCompleteListener {
    void loadComplete(int nbPages);
}
