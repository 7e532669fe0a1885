/*
 * Holds one document's thumbnail data: the full path given at construction, plus a type, a display
 * name and a bitmap that stay null until their setters run.
 */
package com.privenex.filemanager.tiffany;

import android.graphics.Bitmap;

public class ThumbnailItem {
    
    /**
     * The document kinds a thumbnail can stand for, stored through setType.
     */
    public enum DocType
    {
        Document,
        Presentation,
        Image,
        Spreadsheet,
        PdfNote
    }
    
    private DocType m_eType;
    private String m_strFileName;
    private String m_strFullPath;
    private Bitmap m_oBitmap;
    
    /**
     * Public, and neither set nor read in this class, so it stays 0 unless outside code changes
     * it.
     */
    public int m_nId;
    
    public ThumbnailItem(String a_strFullPath) {
        
        m_strFullPath = a_strFullPath;
    }
    
    public void setType(DocType a_eType) {
        
        m_eType = a_eType;
    }
    
    public void setName(String a_strName) {
        
        m_strFileName = a_strName;
    }
    
    public String getName() {
        
        return m_strFileName;
    }
    
    public void setThumbnail(Bitmap a_oBitmap) {
        
        m_oBitmap = a_oBitmap;
    }
    
    public Bitmap getThumbnail() {
        
        return m_oBitmap;
    }
    
    public DocType getType() {
        
        return m_eType;
    }
    
    public String getFullPath() {
        
        return m_strFullPath;
    }
}
