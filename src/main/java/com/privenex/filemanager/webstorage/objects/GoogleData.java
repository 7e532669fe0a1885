/*
 * Connects the file manager's web-storage layer to the Google Documents List feeds through the old
 * Google API client. login obtains two ClientLogin tokens, one for each transport.
 * refreshEntryTree pulls the paged folder and document feeds into a SimpleTreeNode tree that hangs
 * under a synthetic root folder. The create, delete, rename, move, upload and download methods
 * each send one or more GData 3.0 requests, and once the server call returns without error they
 * patch the in-memory tree to match, with no reload. login must run first because every request
 * relies on the authorization headers it installs. refreshEntryTree must run before the
 * tree-editing methods because they compare nodes against rootTree.
 */
package com.privenex.filemanager.webstorage.objects;

import android.webkit.MimeTypeMap;

import com.google.api.client.apache.ApacheHttpTransport;
import com.google.api.client.googleapis.GoogleHeaders;
import com.google.api.client.googleapis.GoogleTransport;
import com.google.api.client.googleapis.GoogleUrl;
import com.google.api.client.googleapis.auth.clientlogin.ClientLogin;
import com.google.api.client.http.HttpRequest;
import com.google.api.client.http.HttpResponse;
import com.google.api.client.http.HttpResponseException;
import com.google.api.client.http.HttpTransport;
import com.google.api.client.http.InputStreamContent;
import com.google.api.client.xml.XmlNamespaceDictionary;
import com.google.api.client.xml.atom.AtomContent;
import com.google.api.client.xml.atom.AtomParser;
import com.privenex.filemanager.webstorage.WebStorageException;
import com.privenex.filemanager.webstorage.objects.google.DocumentsEntry;
import com.privenex.filemanager.webstorage.objects.google.DocumentsFeed;
import com.privenex.filemanager.webstorage.objects.google.DocumentsListUrl;
import com.privenex.filemanager.webstorage.objects.google.Entry;
import com.privenex.filemanager.webstorage.objects.google.FolderEntry;
import com.privenex.filemanager.webstorage.objects.google.FolderFeed;
import com.privenex.filemanager.webstorage.objects.google.GoogleServerTransport;
import com.privenex.filemanager.webstorage.service.AbstractEntry;
import com.privenex.filemanager.webstorage.service.SimpleTreeNode;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoogleData extends WebStorageData {
    /**
     * Shared by every Atom parser and every AtomContent body built here, and filled once by the
     * static block below. The empty alias makes Atom the default namespace, so unprefixed feed
     * elements are read as Atom.
     */
    public static final XmlNamespaceDictionary NAMESPACE_DICTIONARY = new XmlNamespaceDictionary();

    /**
     * Carries the "writely" token and the Atom parser, and sends every feed read, every edit and
     * every non-spreadsheet download.
     */
    private GoogleTransport docTransport = new GoogleTransport();
    /**
     * Carries the "wise" token and is used only by downloadFile for spreadsheet entries.
     */
    private GoogleTransport xlsTransport = new GoogleTransport();

    /**
     * Maps each folder's self link to its tree node so parent links in folder and document entries
     * can be resolved. refreshEntryTree clears and refills it.
     */
    private HashMap<String, SimpleTreeNode> folderMap = new HashMap<String, SimpleTreeNode>();
    /**
     * Null until refreshEntryTree succeeds, and set back to null when a fetch fails. Callers get
     * it through getEntryTree, and the edit methods use it by identity to tell when a node is the
     * root.
     */
    private SimpleTreeNode rootTree = null;
    static {
        Map<String, String> map = NAMESPACE_DICTIONARY.namespaceAliasToUriMap;
        map.put("", "http://www.w3.org/2005/Atom");
        map.put("app", "http://www.w3.org/2007/app");
        map.put("atom", "http://www.w3.org/2005/Atom");
        map.put("xml", "http://www.w3.org/XML/1998/namespace");
        map.put("docs", "http://schemas.google.com/docs/2007");
        map.put("gd", "http://schemas.google.com/g/2005");
        map.put("gs", "http://schemas.google.com/spreadsheets/2006");
        map.put("gsx", "http://schemas.google.com/spreadsheets/2006/extended");
    }
    
    /**
     * The entry id is appended as a query value. Documents use the id parameter and presentations
     * use docId. downloadFile may add an exportFormat parameter after either one.
     */
    private static String DOWNLOAD_PATH_DOC = "https://docs.google.com/feeds/download/documents/Export?id=";
    private static String DOWNLOAD_PATH_PPT = "https://docs.google.com/feeds/download/presentations/Export?docId=";
    
    /**
     * uploadFile compares an exception's exact class name against this string to separate HTTP
     * status errors, which carry a response, from other IO failures.
     */
    private static String GOOGLE_EXCEPTION_CLASS = "com.google.api.client.http.HttpResponseException";
    
    public GoogleData() {
    }

    @Override
    public void login(String username, String password) throws WebStorageException {

        docTransport.applicationName = "private-docsnavi-0.1";
        xlsTransport.applicationName = "private-docsnavi-0.1";
        // Process-wide static setting, so it affects every HttpTransport in the app, not just
        // these two.
        HttpTransport.setLowLevelHttpTransport(GoogleServerTransport.wrap(ApacheHttpTransport.INSTANCE));
        
        ClientLogin authenticator = new ClientLogin();
        authenticator.username = username;
        authenticator.password = password;
        // One authenticator serves both logins. It first gets a "writely" token for docTransport,
        // then the same credentials get a "wise" token for xlsTransport.
        authenticator.authTokenType = "writely";

        AtomParser parser = new AtomParser();
        parser.namespaceDictionary = NAMESPACE_DICTIONARY;
        docTransport.addParser(parser);
        try {
            authenticator.authenticate().setAuthorizationHeader(docTransport);
        }  catch(HttpResponseException e){
            // The message must equal the status line "403 Forbidden", ignoring case, to become a
            // WebStorageException with message "403" that callers can tell apart. Any other HTTP
            // failure is reported as "bad network state".
            if (e.getMessage().toString().compareToIgnoreCase("403 Forbidden") == 0 ){
                throw new WebStorageException("403", e);
            } else {
                throw new WebStorageException("bad network state", e);
            }

         } catch (IOException e) {
            throw new WebStorageException(e);
        }

        parser = new AtomParser();
        parser.namespaceDictionary = NAMESPACE_DICTIONARY;
        docTransport.addParser(parser);
        try {
            // Same username and password, different service token. A failure here leaves
            // docTransport already authorized.
            authenticator.authTokenType = "wise";
            authenticator.authenticate().setAuthorizationHeader(xlsTransport);
        } catch(HttpResponseException e){
            if (e.getMessage().toString().compareToIgnoreCase("403 Forbidden") == 0 ){
                throw new WebStorageException("403", e);
            } else {
                throw new WebStorageException("bad network state", e);
            }

        } catch (IOException e) {
            throw new WebStorageException(e);
        }
    }

    /**
     * 계정에 해당하는 폴더의 메타 데이터 정보를 가져와서 컬렉션에 저장한다.
     * @return 계정에 해당하는 폴더의 메타 데이터 정보
     * @throws IOException
     */
    private List<FolderEntry> retreiveFolderEntries() throws IOException {
        // Uses docTransport only, so login must already have attached the token and the Atom
        // parser. The GData-Version 3.0 header selects the feed format that FolderFeed maps.
        GoogleUrl url = DocumentsListUrl.fromRelativePath(FolderFeed.RELATIVE_URL);

        HttpRequest request = docTransport.buildGetRequest();
        request.headers.put("GData-Version", "3.0"); 
        request.url = url;

        // Reads the first page. Later pages come from the next link until it is null, and the
        // result may be empty.
        FolderFeed folderFeed = request.execute().parseAs(FolderFeed.class);

        ArrayList<FolderEntry> retList = new ArrayList<FolderEntry>();
        if (folderFeed.folders != null)
            retList.addAll(folderFeed.folders);

        // Each page is requested with the full next-link URL. A page with a null folders list
        // adds nothing.
        while (folderFeed.getNextLink() != null){
            request.url = new GoogleUrl(folderFeed.getNextLink());
            folderFeed = request.execute().parseAs(FolderFeed.class);
            if (folderFeed.folders != null)
                retList.addAll(folderFeed.folders);
        }
        return retList;
    }

    /**
     * 가져온 폴더의 메타 정보를 트리 구조로 조합한다.
     * @param folderArrays retreiveFolderEntries() 함수의 실행 결과로 받아온 폴더 목록
     */
    private void arrangFolderTree(List<FolderEntry> folderArrays) {
        // Two passes: the first registers every folder in folderMap, so the second can find a
        // parent whatever the feed order. For example, a child listed before its parent still
        // attaches. rootTree must be non-null, which refreshEntryTree ensures. If two folders
        // share a self link, the later one replaces the earlier in the map, but both nodes are
        // still placed.
        ArrayList<SimpleTreeNode> treeList = new ArrayList<SimpleTreeNode>();
        for (int i=0; i<folderArrays.size(); i++) {
            FolderEntry folder = folderArrays.get(i);
            SimpleTreeNode tree = new SimpleTreeNode();
            tree.setUserObject(folder);
            folderMap.put(folder.getSelfLink(), tree);
            treeList.add(tree);
        }
        for (int i = 0; i < treeList.size(); i++) {
            SimpleTreeNode tree = treeList.get(i);
            FolderEntry folder = (FolderEntry)tree.getUserObject();
            String parentFolder = folder.getParentLink();
            // A null parent link marks a top-level folder.
            if (parentFolder == null) {
                rootTree.add(tree);
            } else {
                // root folder가 아닌 하위 폴더...
                SimpleTreeNode parent = folderMap.get(parentFolder);
                // The parent is expected among the fetched folders. A folder whose parent was not
                // fetched hangs under the synthetic root.
                if (parent == null) parent = rootTree;
                parent.add(tree);
            }
        }
    }

    /**
     * 계정에 해당하는 docList (document)의 메타 데이터 정보를 가져와서 컬렉션에 저장한다.
     * @return 계정에 해당하는 document의 메타 데이터 정보
     * @throws IOException
     */
    private ArrayList<DocumentsEntry> retreiveDocumentEntries() throws IOException {
        // Paged like the folder feed: pages are appended in order and a page with a null documents
        // list adds nothing.
        GoogleUrl url = DocumentsListUrl.fromRelativePath(DocumentsFeed.RELATIVE_URL);

        HttpRequest request = docTransport.buildGetRequest();
        request.headers.put("GData-Version", "3.0"); 
        request.url = url;

        DocumentsFeed doclistFeed = request.execute().parseAs(DocumentsFeed.class);

        ArrayList<DocumentsEntry> retList = new ArrayList<DocumentsEntry>();
        if (doclistFeed.documents != null) retList.addAll(doclistFeed.documents);

        while (doclistFeed.getNextLink() != null) {
            url = new GoogleUrl(doclistFeed.getNextLink());
            request.url = url;
            doclistFeed = request.execute().parseAs(DocumentsFeed.class);
            if (doclistFeed.documents != null) retList.addAll(doclistFeed.documents);
        }
        return retList;
    }

    @Override
    public void refreshEntryTree() throws WebStorageException {
        // Cleared before refetching, so self links from an earlier tree can't resolve to stale
        // nodes.
        folderMap.clear();
        // A fresh root on every refresh, so nodes kept from an earlier tree no longer match
        // rootTree in the identity checks.
        rootTree = new SimpleTreeNode(true);
        rootTree.setUserObject(new TempRootEntry());

        List<FolderEntry> feedFolders;
        ArrayList<DocumentsEntry> feedDocs = null;
        try {
            // 폴더 검색해서 트리를 만들고...
        	feedFolders = retreiveFolderEntries();
            // 폴더를 트리로 조립한다.
        	arrangFolderTree(feedFolders);
            // document 검색해서 트리에 삽입...
            feedDocs = retreiveDocumentEntries();
        } catch(IOException e) {
            // Nulls the tree rather than keep a half-built one, so getEntryTree returns null after
            // a failed refresh.
            rootTree = null; //empty tree
            throw new WebStorageException(e);
        }

        // Each document gets one node object, which is added to every listed parent found in
        // folderMap. Parent links not in the map are skipped, so a document whose parents are all
        // unknown is placed nowhere. A null parent list puts the document under the root.
        for (int i=0; i < feedDocs.size(); i++) {
            DocumentsEntry document = feedDocs.get(i);
            List<String> parents = document.getParentLinkList();
            SimpleTreeNode child = new SimpleTreeNode();
            child.setUserObject(document);
            if (parents != null) {
                for (int j = 0; j < parents.size(); j++) {
                    String selfLink = parents.get(j); 
                    SimpleTreeNode parent = folderMap.get(selfLink);
                    if (parent != null) parent.add(child);
                }
            } else {
                // 부모가 없으면 루트에 추가.
                rootTree.add(child);
            }
        }
    }
    
    @Override
    public SimpleTreeNode getEntryTree() {
        // Null before the first successful refresh or after a failed one.
        return rootTree;
    }

    /* 항목의 이름을 엔코딩한다. */
    @Override
    public String encodeTitle(String title) {
        // disabled...
        return title;
    }

    /* 항목이름을 디코딩한다. */
    @Override
    public String decodeTitle(String enc_title) {
        // Identity, matching encodeTitle, so titles pass to and from the server unchanged.
        return enc_title;
    }

    /* 새로운 폴더를 생성한다. */
    @Override
    public void createFolder(SimpleTreeNode node, String title) throws WebStorageException {
        // get path
        String getURLpath = "";
        // The root needs no path suffix, because posting to the feed itself creates a top-level
        // folder.
        if (node != rootTree) {
            AbstractEntry parentFolder = (AbstractEntry)node.getUserObject();
            // If the target is not a folder, the method returns with no request and no change to
            // the tree.
            if (parentFolder.isFolder() == false) return;
            String resid = ((FolderEntry)parentFolder).getEntryId();
            if (resid != null) {
                // Example: id "folder:abc" becomes "/folder%3Aabc/contents", so the POST creates
                // the folder inside that collection.
                getURLpath = "/" + URLEncoder.encode(resid) + "/contents";
            }
        }

        // The request body carries only the title and the folder category.
        FolderEntry entryset = new FolderEntry();
        entryset.setEntryTitle(title);
        entryset.addCategories("folder");

        /* content */
        AtomContent content = new AtomContent();
        content.namespaceDictionary = NAMESPACE_DICTIONARY;
        content.entry = entryset;

        GoogleUrl url = DocumentsListUrl.fromRelativePath(DocumentsFeed.RELATIVE_URL + getURLpath);

        HttpRequest request = docTransport.buildPostRequest();
        request.headers.put("GData-Version", "3.0");
        request.url = url;
        request.content = content;

        /* http post */
        HttpResponse r;
        try {
            r = request.execute();
        } catch (IOException e) {
            throw new WebStorageException(e);
        }

        FolderFeed folderFeed;
        try {
            folderFeed = r.parseAs(FolderFeed.class);
        } catch (IOException e) {
            // If the reply can't be parsed, no node is added. The folder may still exist on the
            // server and will show up after the next refresh.
            return;
        }

        /* self link가 있는 경우 id를 가져올 수 있다. */
        String starter = "folder%3A";
        String selfLink = folderFeed.getSelfLink();
        // Example: a self link ending in ".../folder%3Aabc" is cut at the last marker to
        // "folder%3Aabc" and decoded to the id "folder:abc". When the marker is absent, the whole
        // link is decoded.
        int startindex = selfLink.lastIndexOf(starter);
        if (startindex>=0)
            selfLink = selfLink.substring(startindex);

        // The local node uses the requested title, device-clock timestamps and size 0, not values
        // from the server.
        FolderEntry resultset = new FolderEntry();
        resultset.setEntryId(URLDecoder.decode(selfLink));
        resultset.setEntryTitle(title);
        resultset.setCreatedLong(System.currentTimeMillis());
        resultset.setUpdatedLong(System.currentTimeMillis());
        resultset.setSize(0);
        SimpleTreeNode newnode = new SimpleTreeNode();
        newnode.setUserObject(resultset);
        node.add(newnode);
    }

    /* 지정된 항목을 삭제한다.
       * resourceId와 Etag가 삭제하고자 하는 항목과 일치하는 경우에만 동작한다.
       * 1. resourceId가 null인 경우 URL을 줄여서 요청한다.
       * 2. Etag가 null인경우 별표를 대신 쓴다.
     */
    private void removeEntry(String resourceId, String etag) throws WebStorageException {
        // prepare resource id for url!
        String urlappendix = "";
        // With a null id, the DELETE goes to the feed URL itself.
        if (resourceId != null){
            urlappendix = "/" + URLEncoder.encode(resourceId);
        }
        String local_etag = "*";
        if (etag != null){
            local_etag = etag;
        }
        GoogleUrl url = DocumentsListUrl.fromRelativePath(DocumentsFeed.RELATIVE_URL + urlappendix);

        HttpRequest request = docTransport.buildDeleteRequest();
        request.headers.put("GData-Version", "3.0");
        // If-Match with the fetched etag makes the delete conditional on the entry being
        // unchanged. "*" matches any version.
        request.headers.ifMatch = local_etag;
        request.url = url;

        try {
            request.execute();
        } catch (IOException e) {
            throw new WebStorageException(e);
        }
    }

    @Override
    public void removeEntry(SimpleTreeNode node) throws WebStorageException {
        // The root is silently ignored.
        if (node == rootTree) return ; // can't delete root!
        AbstractEntry entry = (AbstractEntry)node.getUserObject();
        String resourceId = entry.getEntryId();
        // The cast to Entry needs a feed entry as the user object. Only the root holds a
        // TempRootEntry, and it is excluded above.
        String etag = ((Entry)entry).getEtag();
        removeEntry(resourceId, etag);

        // The node is detached locally only after the server delete returns, so an exception
        // leaves the tree unchanged.
        node.getParent().getChildArray().remove(node);
    }

    /* 항목의 이름을 변경한다. */
    @Override
    public void renameEntry(SimpleTreeNode node, String newname) throws WebStorageException, IllegalArgumentException {
        String urlappendix = "";

        if (node == rootTree) {
            return; // can't rename
        }

        Entry entry = (Entry) node.getUserObject();
        String resourceId = entry.getEntryId();
        if (resourceId != null) {
            urlappendix = "/" + URLEncoder.encode(resourceId);
        }

        Entry newEntry;
            
        // Builds a fresh entry of the same kind with only the category and the new title, then
        // PUTs it over the existing entry's metadata.
        if(entry.isFolder() == true) {
            newEntry = new FolderEntry();
        } else {
            newEntry = new DocumentsEntry();
        }
            
        newEntry.addCategories(entry.getKind().toString());
        newEntry.setEntryTitle(newname);

        /* content */
        AtomContent content = new AtomContent();
        content.namespaceDictionary = NAMESPACE_DICTIONARY;
        content.entry = newEntry;

        String etag = entry.getEtag();
        // Falls back to "*" so the PUT is not conditional when no etag was fetched.
        if (etag == null) etag = "*";

        GoogleUrl url = DocumentsListUrl.fromRelativePath(DocumentsFeed.RELATIVE_URL + urlappendix);

        HttpRequest request = docTransport.buildPutRequest();
        request.headers.put("GData-Version", "3.0");
        request.headers.ifMatch = etag;
        request.url = url;
        request.content = content;

        try {
            request.execute();
        } catch(IOException e) {
            throw new WebStorageException(e);
        }

        // The local title changes only after the PUT succeeds.
        entry.setEntryTitle(newname);
    }

    @Override
    public void moveEntry(SimpleTreeNode srcNode, SimpleTreeNode dstNode) throws WebStorageException, IllegalArgumentException {
        String urlappendix;
        // The root can't be moved, and the call is silently ignored.
        if (srcNode == rootTree) {
            // can't move root
            return;
        }
        // prepare POST
        urlappendix = "";
        // Moving to the root sends no add request. Only the removal from the old parent below
        // takes place.
        if (dstNode == rootTree) {
            // skip post if move to root
        } else {
            AbstractEntry dstFolder = (AbstractEntry)(dstNode.getUserObject());
            // If the destination is not a folder, the method returns before any request, leaving
            // server and tree unchanged.
            if (dstFolder.isFolder() == false) {
                return;
            }
            String resourceId = ((Entry)dstFolder).getEntryId();
            if (resourceId != null) {
                urlappendix = "/" + URLEncoder.encode(resourceId) + "/contents";
            }

            // The body carries only the source's Atom id. POSTing it to the destination's contents
            // feed adds the item to that folder.
            FolderEntry newfolder = new FolderEntry();
            newfolder.setId(((Entry)srcNode.getUserObject()).getId());

            //content
            AtomContent content = new AtomContent();
            content.namespaceDictionary = NAMESPACE_DICTIONARY;
            content.entry = newfolder;

            GoogleUrl pURL = DocumentsListUrl.fromRelativePath(DocumentsFeed.RELATIVE_URL + urlappendix);

            HttpRequest pRequest = docTransport.buildPostRequest();
            pRequest.headers.put("GData-Version", "3.0");
            pRequest.url = pURL;
            pRequest.content = content;

            try {
                pRequest.execute();
            } catch (IOException e) {
                throw new WebStorageException(e);
            }
        }

        // prepare delete
        /* 원래 부모 폴더에서 떼어낸다. */
        SimpleTreeNode parentNode = srcNode.getParent();
        // Second step: removes the item from the old parent's contents feed, for example parent
        // "folder:p" and source "document:d" give "/folder%3Ap/contents/document%3Ad". It is
        // skipped when the old parent is the root. The add runs before the remove. If the remove
        // throws, the exception propagates and the local tree is not changed.
        if (parentNode != rootTree) {
            AbstractEntry parentFolder = (AbstractEntry)parentNode.getUserObject();
            String parentFolder_resourceId = parentFolder.getEntryId();
            if (parentFolder_resourceId != null) {
                urlappendix = "/" + URLEncoder.encode(parentFolder_resourceId) + "/contents";
            }

            // get self link
            AbstractEntry targetFolder = (AbstractEntry)(srcNode.getUserObject());
            String srcnode_resourceId = targetFolder.getEntryId();
            if (srcnode_resourceId != null) {
                urlappendix += "/" + URLEncoder.encode(srcnode_resourceId);
            }

            GoogleUrl dURL = DocumentsListUrl.fromRelativePath(DocumentsFeed.RELATIVE_URL + urlappendix);

            HttpRequest dRequest = docTransport.buildDeleteRequest();
            dRequest.headers.put("GData-Version", "3.0");
            // "*" makes the removal unconditional, whatever the entry's version.
            dRequest.headers.ifMatch = "*";
            dRequest.url = dURL;

            try {
                dRequest.execute();
            } catch (IOException e) {
                throw new WebStorageException(e);
            }
        }

        // The local tree is moved only after both server steps have returned.
        srcNode.getParent().getChildArray().remove(srcNode);
        dstNode.add(srcNode);
    }

    /**
     * A no-op: nothing is sent, the tree is unchanged and no exception is thrown.
     */
    @Override
    public void copyEntry(SimpleTreeNode srcNode, SimpleTreeNode dstNode) throws WebStorageException {
        //do not supported
    }

    /**
     * Accepts every name without any check.
     */
    @Override
    public void checkAvailableUserName(String username) throws WebStorageException {
    }

    private static String getMimetypeFromFilename(String filename) {
        // Takes the text after the last dot, for example "a.tar.gz" gives "gz". With no dot,
        // lastIndexOf gives -1, so the whole name is looked up as the extension.
        String extension = filename.substring(filename.lastIndexOf(".")+1, filename.length());
        String retMimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        // "unknown" is sent as the upload content type when Android's MimeTypeMap has no mapping.
        if(retMimeType == null)
            retMimeType = "unknown";

        return retMimeType;
    }

    public static String cutExtension(String fileName) {
        int index = fileName.lastIndexOf(".");
        // The match is exact and case-sensitive against seven Office extensions. For example,
        // "report.docx" becomes "report", but "report.DOC" and "a.pdf" stay as they are. Names
        // shorter than 5 characters are left unchanged.
        if (index!=-1 && fileName.length() >= 5) {
            String tmp = fileName.substring(index);
            if (tmp.compareTo(".doc")==0 || 
                    tmp.compareTo(".docx")==0 ||
                    tmp.compareTo(".xls")==0 ||
                    tmp.compareTo(".xlsx")==0 ||
                    tmp.compareTo(".ppt")==0 ||
                    tmp.compareTo(".pptx")==0 ||
                    tmp.compareTo(".pps")==0) 
                fileName = fileName.substring(0, index);
        }
        return  fileName;
    }

    /* 서버로 파일을 업로드 한다. */
    @Override
    public int uploadFile(SimpleTreeNode node, File filename) throws WebStorageException {
        // top directory
        AbstractEntry entry = (AbstractEntry)node.getUserObject();
        // Resumable upload. A bodiless POST opens a session, then the file goes up in 256 KB PUT
        // chunks to the session URL. Returns -1 if the session POST does not return 200. Returns 1
        // after the final chunk, after a cancel, or when the final reply can't be parsed.
        String resourceId = entry.getEntryId();
        String urlappendix = "";
        if (resourceId != null) {
            urlappendix = "/" + URLEncoder.encode(resourceId) + "/contents";
        }

        String realFileName = filename.getName();
        // The root's null id adds no collection segment, so the file goes to the default
        // collection.
        String urlfileName = "upload/create-session/default/private/full" + urlappendix;


        GoogleUrl url = DocumentsListUrl.fromRelativePath(urlfileName);

        InputStreamContent content = new InputStreamContent();
        // The session POST has an empty body. The real type and size are declared in the X-Upload
        // headers below.
        content.inputStream = new ByteArrayInputStream(new byte[0]);
        String mimetype = getMimetypeFromFilename(realFileName);
        content.type = mimetype;
        content.length = 0;

        // The slug title drops the Office extension; the local node also uses this shortened name.
        realFileName = cutExtension(realFileName);

        HttpRequest sysRequest = docTransport.buildPostRequest();
        sysRequest.headers.put("GData-Version", "3.0");
        sysRequest.url = url;
        GoogleHeaders.setSlug(sysRequest.headers, realFileName);
        sysRequest.content = content;

        sysRequest.headers.put("X-Upload-Content-Type", mimetype);
        sysRequest.headers.put("X-Upload-Content-Length", String.valueOf(filename.length()));

        HttpResponse r1;
        try {
            r1 = sysRequest.execute();
        } catch (IOException e) {
            throw new WebStorageException(e);
        }

        if (r1.statusCode != 200) return -1;

        InputStream datastream;
        try {
            datastream = new FileInputStream(filename);
        } catch (FileNotFoundException e) {
            throw new WebStorageException(e);
        }
        byte[] data1 = null;
        byte[] data2 = null;
        // offset counts bytes the server has confirmed. leftover_size and leftover_offset track
        // the part of the previous chunk that the server has not yet accepted.
        long totalsize = filename.length();
        long offset = 0;
        int leftover_size= 0;
        int leftover_offset = 0;
        HttpResponseException httpErr = null;
        // The session URL comes from the Location header. A later 308 reply may replace it.
        GoogleUrl rurl = new GoogleUrl(r1.headers.get("Location").toString());
        HttpResponse r = null;
        // Loops until the confirmed offset covers the whole file or the inherited cancel flag is
        // set.
        while (totalsize > offset && m_bCancel == false) {
            HttpRequest rRequest = docTransport.buildPutRequest();
            rRequest.url = rurl;
            try {
                // 256KB 단위로 전송
                data1 = new byte[262144];
                // Moves the unaccepted tail data2[leftover_offset..leftover_size) to the front of
                // the new buffer. On the first pass both values are 0, so nothing is copied.
                for (int i=leftover_offset;i<leftover_size;i++) {
                    data1[i-leftover_offset] = data2[i]; 
                }
                leftover_size -= leftover_offset;
                // Fills the rest of the 262144-byte buffer from the file after the carried-over
                // bytes.
                long dy = datastream.read(data1, leftover_size, 262144-leftover_size);
                // On end of stream only the carried-over bytes are sent.
                if (dy!=-1) {
                    leftover_size += dy;
                }
                dy = leftover_size;

                content.type = mimetype;
                content.length = dy;
                content.inputStream = new ByteArrayInputStream(data1);
                // Example: offset 0, 262144 bytes and a 600000-byte file give "bytes
                // 0-262143/600000".
                rRequest.headers.put("Content-Range","bytes " + 
                        String.valueOf(offset) + 
                        "-" + 
                        String.valueOf(offset+dy-1) + 
                        "/" + 
                        String.valueOf(totalsize));
                rRequest.content = content;

                // Replies that are not success, such as 308, are raised as HttpResponseException
                // and handled below.
                r = rRequest.execute();
            } catch (IOException e) {
                // Only an exact class-name match is kept as an HTTP error. Any other IO failure
                // aborts the upload.
                if (e.getClass().getName().compareTo(GOOGLE_EXCEPTION_CLASS) == 0)
                    httpErr = (HttpResponseException)e;
                else
                    throw new WebStorageException(e);
            }

            // A chunk PUT that returns normally is treated as the last one, and its reply is
            // parsed as the created document.
            if (httpErr == null) {
                // add content to tree
                DocumentsFeed documentFeed;
                try {
                    documentFeed = r.parseAs(DocumentsFeed.class);
                } catch (IOException e) {
                    return 1;
                }

                // Tries the document, spreadsheet, presentation and pdf markers in turn. Example:
                // ".../spreadsheet%3Axyz" gives the id "spreadsheet:xyz" after decoding.
                String starter = "document%3A";
                String selfLink = documentFeed.getSelfLink();
                int startindex = selfLink.lastIndexOf(starter);
                if (startindex < 0) {
                    starter = "spreadsheet%3A";
                    startindex = selfLink.lastIndexOf(starter);
                }
                if (startindex < 0) {
                    starter = "presentation%3A";
                    startindex = selfLink.lastIndexOf(starter);
                }
                if (startindex < 0) {
                    starter = "pdf%3A";
                    startindex = selfLink.lastIndexOf(starter);
                }
                if (startindex > 0)
                    selfLink = selfLink.substring(startindex);


                // The local node gets device-clock times and size 0, but the content and
                // categories come from the server reply.
                DocumentsEntry resultset = new DocumentsEntry();
                resultset.setEntryId(URLDecoder.decode(selfLink));
                resultset.setEntryTitle(realFileName);
                resultset.setCreatedLong(System.currentTimeMillis());
                resultset.setUpdatedLong(System.currentTimeMillis());
                resultset.setSize(0);
                resultset.setContent(documentFeed.getContent());
                resultset.setCategories(documentFeed.getCategories());
                SimpleTreeNode newnode = new SimpleTreeNode();
                newnode.setUserObject(resultset);
                node.add(newnode);

                return 1;
            } else if (httpErr.response.statusCode == 503) {
                HttpRequest cRequest = docTransport.buildPutRequest();
                cRequest.url = rurl;
                content.inputStream = new ByteArrayInputStream(new byte[0]);
                content.type = "text/html";
                content.length = 0;
                cRequest.headers.put("Content-Range","bytes " + "*" + "/" + String.valueOf(totalsize));
                cRequest.content = content;
                try {
                    cRequest.execute().ignore();
                } catch (IOException e) {
                    if (e.getClass().getName().compareTo(GOOGLE_EXCEPTION_CLASS) == 0)
                        httpErr = (HttpResponseException)e;
                    else
                        throw new WebStorageException(e);
                    if (httpErr.response.statusCode != 308)
                        throw new WebStorageException(e);
                }
            }

            // 308 means the upload is incomplete. Location may move the session, and Range gives
            // the last byte the server has stored.
            if (httpErr.response.statusCode != 308) {
                throw new WebStorageException(httpErr);
            } else {
                if (httpErr.response.headers.get("Location") != null) {
                    rurl = new GoogleUrl(httpErr.response.headers.get("Location").toString());
                }
                if (httpErr.response.headers.get("Range") != null) {
                    String str = httpErr.response.headers.get("Range").toString();
                    if (str.startsWith("bytes="))
                        str = str.substring(6);
                    int afteroffset = str.indexOf('-');
                    if (afteroffset != -1) 
                        str = str.substring(afteroffset+1);

                    // Example: "bytes=0-199999" with offset 0 gives leftover_offset 200000 and
                    // offset 200000. The next pass carries bytes 200000 to 262143 of this chunk,
                    // 62144 bytes, to the front and reads the rest from the file.
                    leftover_offset = Integer.valueOf(str).intValue()+1;
                    leftover_offset = leftover_offset - (int)offset;
                    offset += leftover_offset;
                }
                // Keeps a copy of this chunk so the unconfirmed tail can be sent again on the next
                // pass.
                data2 = data1.clone();
            }
            // Cleared so the next pass starts with no pending HTTP error.
            httpErr = null;
        }

        // Reached when the offset covers the file or the cancel flag ends the loop.
        return 1;
    }

    @Override
    public String downloadFile(SimpleTreeNode node, String targetFilename) throws WebStorageException {
        DocumentsEntry entry = (DocumentsEntry)node.getUserObject();

        HttpTransport transport;
        // Spreadsheets need the "wise" token held by xlsTransport. Every other kind uses
        // docTransport.
        if (entry.getKind().equals(AbstractEntry.Kind.SPREADSHEET)) {
            transport = xlsTransport;
        } else {
            transport = docTransport;
        }
        String fileLink;
        if(entry.getKind().equals( AbstractEntry.Kind.DOCUMENT)) {
            //doc 문서
            String etag = entry.getEntryId();
            // Strips the 9-character "document:" prefix, so "document:abc" is fetched as id "abc".
            if (etag.substring(0, 9).equals("document:")){
                fileLink = DOWNLOAD_PATH_DOC + entry.getEntryId().substring(9);
            } else {
                fileLink = DOWNLOAD_PATH_DOC + entry.getEntryId();
            }
        } else if(entry.getKind().equals( AbstractEntry.Kind.PRESENTATION) ) {
            //PPT 문서
            fileLink = DOWNLOAD_PATH_PPT + entry.getEntryId();
        } else {
            //doc,ppt 문서가 아닐때
            fileLink = entry.getContentSrc();
        }
        DocumentsEntry.ExportFormat fileType = entry.getExportFormat();
        // Appended as "&exportFormat=" plus the enum's string form, after the URL's existing
        // query.
        if (fileType != null) {
            fileLink += "&exportFormat=" + fileType;
        }

        GoogleUrl url = new GoogleUrl(fileLink);
        HttpRequest request = transport.buildGetRequest();
        request.headers.put("GData-Version", "3.0");
        request.url = url;
        InputStream is = null;
        FileOutputStream fos = null;
        try{
            // The cancel flag is checked before the request, after the response and on each read.
            // A cancel before the file exists returns null. A cancel during the copy breaks out of
            // the loop and still returns the path of the partly written file.
            if (m_bCancel == true) return null;

            HttpResponse resp = request.execute();
            if (m_bCancel == true) return null;
            File file = new File(targetFilename);
            // If the file already exists, createNewFile leaves it in place and FileOutputStream
            // truncates it.
            file.createNewFile();
            fos = new FileOutputStream(file);
            is = resp.getContent();
            int read = 0;
            // 40KB 단위로 읽는다
            byte[] bytes = new byte[40960];
            while ((read = is.read(bytes)) != -1) {
                if (m_bCancel == true) break;
                fos.write(bytes, 0, read);
            }
            return file.getPath();
        } catch (IOException e1) {
            throw new WebStorageException(e1);
        } finally {
            // A failure when closing either stream is also thrown as WebStorageException.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e3) {
                    throw new WebStorageException(e3);
                }
            }
            if (is != null && m_bCancel == false) {
                try {
                    is.close();
                } catch (IOException e2) {
                    throw new WebStorageException(e2);
                }
            }
        }
    }

    /**
     * User object of the synthetic root. Its null id makes the URL builders add no id segment, and
     * its folder kind makes isFolder checks pass. Title, size and times are all null or zero.
     */
    private class TempRootEntry implements AbstractEntry {
        @Override
        public String getEntryId() {
            return null;
        }

        @Override
        public String getEntryTitle() {
            return null;
        }

        @Override
        public String getEntryFullTitle() {
            return null;
        }

        @Override
        public Kind getKind() {
            return Kind.FOLDER;
        }

        @Override
        public boolean isFolder() {
            return true;
        }

        @Override
        public long getSize() {
            return 0;
        }

        @Override
        public long getCreated() {
            return 0;
        }

        @Override
        public long getUpdated() {
            return 0;
        }

    }

}
