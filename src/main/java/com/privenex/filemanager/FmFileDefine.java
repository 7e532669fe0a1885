package com.privenex.filemanager;

import android.os.Environment;

/**
 * Constants shared by the file manager: the local root, adapter modes, operator types, file
 * extension types, sort modes and operation results.
 */
public class FmFileDefine
{
	/** Local root of the file manager (external storage, no trailing '/'). */
	public static final String ROOT_FILE_MANAGER_PATH = Environment.getExternalStorageDirectory().getAbsolutePath();

	// adapter modes (UiLocalFileList / FmFileItem.m_nType)
	public static final int ADAPTER_MODE_LOCAL			= 0;
	/**
	 * Value 1 is unused. The adapter modes share their numbers with the operator types (0 local, 3
	 * and 4 web), and FmFileDomain takes ADAPTER_MODE_ZIP (2) as the zip operator type.
	 */
	public static final int ADAPTER_MODE_ZIP			= 2;
	public static final int ADAPTER_MODE_GOOGLE			= 3;
	public static final int ADAPTER_MODE_BOXNET			= 4;

	// operator types of FmFileDomain
	public static final int OPERATOR_LOCAL				= 0;
	public static final int OPERATOR_GOOGLE				= 3;
	public static final int OPERATOR_BOXNET				= 4;
	public static final int OPERATOR_FOLDER_SELECT		= 5;

	// extension types (FmFileUtil.getExtType)
	public static final int EXT_TYPE_UNKNOWN			= 0;
	public static final int EXT_TYPE_AUDIO				= 1;
	public static final int EXT_TYPE_IMAGE				= 2;
	public static final int EXT_TYPE_HTML				= 3;
	public static final int EXT_TYPE_DOC				= 4;
	public static final int EXT_TYPE_APK				= 5;
	public static final int EXT_TYPE_CONTACT			= 6;
	public static final int EXT_TYPE_FOLDER				= 7;
	public static final int EXT_TYPE_UPFOLDER			= 8;
	public static final int EXT_TYPE_PDF				= 11;
	public static final int EXT_TYPE_TXT				= 12;
	public static final int EXT_TYPE_HWP				= 17;
	public static final int EXT_TYPE_PPT				= 18;
	public static final int EXT_TYPE_PPTX				= 19;
	public static final int EXT_TYPE_XLS				= 20;
	public static final int EXT_TYPE_RTF				= 21;
	public static final int EXT_TYPE_VIDEO				= 22;
	public static final int EXT_TYPE_ZIP				= 23;
	public static final int EXT_TYPE_DOCX				= 24;
	public static final int EXT_TYPE_XLSX				= 25;
	public static final int EXT_TYPE_PPS				= 26;
	public static final int EXT_TYPE_XLT				= 30;
	public static final int EXT_TYPE_DOT				= 31;

	/** Name of the "up to the parent folder" row. */
	public static final String UPPER_FOLDER_NAME		= "..";

	// sort modes of FmFileListData
	public static final int SORT_BY_NAME				= 0;
	public static final int SORT_BY_TYPE				= 1;
	public static final int SORT_BY_SIZE				= 2;
	public static final int SORT_BY_DATE				= 3;

	// file operation codes sent to FmFileOperator.IEventListener.onEvent
	public static final int FILE_OPERATION_LIST			= 1;
	public static final int FILE_OPERATION_CREATE_FOLDER	= 2;
	public static final int FILE_OPERATION_RENAME		= 4;
	public static final int FILE_OPERATION_DELETE		= 8;
	public static final int FILE_OPERATION_COPY			= 16;
	public static final int FILE_OPERATION_MOVE			= 32;
	public static final int FILE_OPERATION_SELECT		= 256;

	// results of the file operations
	public static final int RESULT_OK					= 0;
	public static final int RESULT_FAIL					= 1;
	public static final int RESULT_SAME_NAME			= 2;
	public static final int RESULT_INTO_ITSELF			= 3;
	public static final int RESULT_INVALID_NAME			= 4;
	public static final int RESULT_NOT_FOUND			= 5;

	// Intent extras with which an editor activity receives the file to open (the file is also the
	// Intent's data Uri).
	public static final String EXTRA_FILE_PATH			= "key_file_path";
	public static final String EXTRA_EXT_TYPE			= "key_ext_type";

	/** Maximum number of recent files kept and shown on the home screen. */
	public static final int RECENT_FILE_MAX				= 14;
}
