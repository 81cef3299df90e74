package com.github.barteksc.pdfviewer.d;

import com.github.barteksc.pdfviewer.PDFView;

/**
 * Stand-in for the PDF viewer library's scroll handle interface (short name).
 */
public interface b {

    /** destroyLayout */
    void a();

    /** hideDelayed */
    void b();

    /** shown */
    boolean c();

    /** show */
    void d();

    /** hide */
    void e();

    void setPageNum(int pageNum);

    void setScroll(float position);

    void setupLayout(PDFView pdfView);
}
