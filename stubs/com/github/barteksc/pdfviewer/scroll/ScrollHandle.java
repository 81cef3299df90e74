package com.github.barteksc.pdfviewer.scroll;

import com.github.barteksc.pdfviewer.PDFView;

/**
 * Stand-in for the PDF viewer library's scroll handle interface.
 */
public interface ScrollHandle {

    void destroyLayout();

    void hideDelayed();

    boolean shown();

    void show();

    void hide();

    void setPageNum(int pageNum);

    void setScroll(float position);

    void setupLayout(PDFView pdfView);
}
