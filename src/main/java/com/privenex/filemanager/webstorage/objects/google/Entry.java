/*
 * Maps the XML elements and attributes of a Documents List entry onto public fields through the
 * client library's @Key annotations, and derives what the file manager asks of an entry: its kind
 * from the first category with the kind scheme, whether it is a folder, and its size and creation
 * and update times in milliseconds.
 */
package com.privenex.filemanager.webstorage.objects.google;

import java.util.ArrayList;
import java.util.List;

import com.google.api.client.util.DateTime;
import com.google.api.client.util.Key;
import com.privenex.filemanager.webstorage.service.AbstractEntry;

/**
 * One Documents List entry (GData v3 Atom). The local timestamps and size set by the setters win
 * over the parsed ones; they are never sent.
 */
public abstract class Entry implements AbstractEntry
{
	public static final String REL_PARENT = "http://schemas.google.com/docs/2007#parent";

	@Key("@gd:etag")
	public String etag;

	@Key
	public String id;

	@Key
	public String title;

	@Key
	public String published;

	@Key
	public String updated;

	@Key("gd:resourceId")
	public String resourceId;

	@Key("gd:quotaBytesUsed")
	public String quotaBytesUsed;

	@Key("category")
	public List<Category> categories;

	@Key
	public Content content;

	@Key("link")
	public List<Link> links;

	/**
	 * -1 marks a value as unset; any value of zero or more, including 0, overrides the parsed
	 * field.
	 */
	private long m_nCreated = -1;
	private long m_nUpdated = -1;
	private long m_nSize = -1;

	public String getEntryId()
	{
		return resourceId;
	}

	public void setEntryId(String a_strId)
	{
		resourceId = a_strId;
	}

	public String getEntryTitle()
	{
		return title;
	}

	// The title with the extension of the format the entry is fetched in, when it has none.
	public String getEntryFullTitle()
	{
		return title;
	}

	public void setEntryTitle(String a_strTitle)
	{
		title = a_strTitle;
	}

	public String getEtag()
	{
		return etag;
	}

	public String getId()
	{
		return id;
	}

	public void setId(String a_strId)
	{
		id = a_strId;
	}

	public String getSelfLink()
	{
		return Link.find(links, "self");
	}

	/**
	 * Appends a category with the kind scheme; getKind reads only the first such category, so
	 * adding a kind to an entry that already has one does not change its kind.
	 */
	public void addCategories(String a_strKind)
	{
		if (categories == null)
			categories = new ArrayList<Category>();
		categories.add(new Category(Category.SCHEME_KIND, Category.TERM_PREFIX + a_strKind, a_strKind));
	}

	public List<Category> getCategories()
	{
		return categories;
	}

	public void setCategories(List<Category> a_aoCategories)
	{
		categories = a_aoCategories;
	}

	public Content getContent()
	{
		return content;
	}

	public void setContent(Content a_oContent)
	{
		content = a_oContent;
	}

	public void setCreatedLong(long a_nTime)
	{
		m_nCreated = a_nTime;
	}

	public void setUpdatedLong(long a_nTime)
	{
		m_nUpdated = a_nTime;
	}

	public void setSize(long a_nSize)
	{
		m_nSize = a_nSize;
	}

	/**
	 * Null when there are no categories or none carries the kind scheme, which makes isFolder
	 * return false.
	 */
	public Kind getKind()
	{
		if (categories != null)
		{
			for (Category oCategory : categories)
			{
				if (Category.SCHEME_KIND.equals(oCategory.scheme))
					return Kind.fromTerm(oCategory.term);
			}
		}
		return null;
	}

	public boolean isFolder()
	{
		return getKind() == Kind.FOLDER;
	}

	/**
	 * An unparsable quotaBytesUsed such as "12 KB" gives 0, the same as a missing one.
	 */
	public long getSize()
	{
		if (m_nSize >= 0)
			return m_nSize;
		try
		{
			return quotaBytesUsed == null ? 0 : Long.parseLong(quotaBytesUsed.trim());
		}
		catch (NumberFormatException e)
		{
			return 0;
		}
	}

	public long getCreated()
	{
		return m_nCreated >= 0 ? m_nCreated : parseTime(published);
	}

	public long getUpdated()
	{
		return m_nUpdated >= 0 ? m_nUpdated : parseTime(updated);
	}

	/**
	 * A missing time, or one that parseRfc3339 rejects with a runtime exception, becomes 0.
	 */
	private static long parseTime(String a_strTime)
	{
		if (a_strTime == null)
			return 0;
		try
		{
			return DateTime.parseRfc3339(a_strTime.trim()).value;
		}
		catch (RuntimeException e)
		{
			return 0;
		}
	}
}
