/*
 * Chooses the list icon of a file. An extension is first turned into its extension type by
 * FmFileUtil, and the type then picks one drawable, with several types sharing a family icon.
 */
package com.privenex.filemanager;

import com.privenex.PolarisOfficeForTablet.R;

/**
 * Maps a file extension or an extension type to the drawable of its list icon.
 */
public class FmFileIcon
{
	/** a_strExt: lower-case extension without the dot. */
	public static int getFileResID( String a_strExt )
	{
		// A null extension gets the unknown icon without asking FmFileUtil.
		if( a_strExt == null )
			return R.drawable.filemanager_ico_unknown;
		return getResIDByType( FmFileUtil.getExtTypeByExt( a_strExt ) );
	}

	public static int getResIDByType( int a_nExtType )
	{
		// Every type not listed below, EXT_TYPE_UNKNOWN included, falls to the unknown icon.
		switch( a_nExtType )
		{
		case FmFileDefine.EXT_TYPE_FOLDER:		return R.drawable.filemanager_ico_folder;
		case FmFileDefine.EXT_TYPE_UPFOLDER:	return R.drawable.filemanager_ico_upfolder;
		// The word-processor types share one icon, as do the sheet types and the slide types
		// below.
		case FmFileDefine.EXT_TYPE_DOC:
		case FmFileDefine.EXT_TYPE_DOCX:
		case FmFileDefine.EXT_TYPE_DOT:
		case FmFileDefine.EXT_TYPE_HWP:
		case FmFileDefine.EXT_TYPE_RTF:		return R.drawable.filemanager_ico_doc;
		case FmFileDefine.EXT_TYPE_XLS:
		case FmFileDefine.EXT_TYPE_XLSX:
		case FmFileDefine.EXT_TYPE_XLT:		return R.drawable.filemanager_ico_sheet;
		case FmFileDefine.EXT_TYPE_PPT:
		case FmFileDefine.EXT_TYPE_PPTX:
		case FmFileDefine.EXT_TYPE_PPS:		return R.drawable.filemanager_ico_slide;
		case FmFileDefine.EXT_TYPE_PDF:		return R.drawable.filemanager_ico_pdf;
		case FmFileDefine.EXT_TYPE_TXT:		return R.drawable.filemanager_ico_txt;
		case FmFileDefine.EXT_TYPE_ZIP:		return R.drawable.filemanager_ico_zip;
		case FmFileDefine.EXT_TYPE_AUDIO:		return R.drawable.filemanager_ico_sound;
		case FmFileDefine.EXT_TYPE_VIDEO:		return R.drawable.filemanager_ico_movie;
		case FmFileDefine.EXT_TYPE_IMAGE:		return R.drawable.filemanager_ico_image;
		case FmFileDefine.EXT_TYPE_HTML:		return R.drawable.filemanager_ico_html;
		case FmFileDefine.EXT_TYPE_APK:		return R.drawable.filemanager_ico_apk;
		case FmFileDefine.EXT_TYPE_CONTACT:	return R.drawable.filemanager_ico_contact;
		default:								return R.drawable.filemanager_ico_unknown;
		}
	}
}
