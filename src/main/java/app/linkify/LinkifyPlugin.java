/*
 * Installs a link extension into the callback's plugin list, configured with linkers for the
 * enabled link types. The enabled set is fixed to URL and EMAIL, so only the URL and email linkers
 * are built and the WWW slot stays null. The resulting LinkRules is attached to a new
 * LinkifyEntry, and the entry is then appended.
 */
package app.linkify;

import app.core.LinkifyEntry;

import app.db.DatabaseCallback;

import app.emaillinks.EmailLinker;
import app.linkers.UrlLinker;
import app.wwwlinks.WwwLinker;

import app.linkrules.LinkRules;
import app.linkrules.LinkType;

import http.Plugin;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashSet;

public final class LinkifyPlugin implements Plugin {
    @Override
    public final void install(DatabaseCallback databaseCallback) {
        LinkifyEntry linkifyExtension = new LinkifyEntry();
        UrlLinker urlLinker = null;
        LinkType linkType;
        EmailLinker emailLinker;
        LinkRules linkRules;
        // The result of allOf is discarded; only the set built below decides which linkers exist.
        EnumSet.allOf(LinkType.class);
        linkType = LinkType.URL;
        LinkType linkType2 = LinkType.EMAIL;
        EnumSet<LinkType> allowedTypes = EnumSet.of(linkType, linkType2);

        if (allowedTypes == null) {
            throw new NullPointerException("linkTypes must not be null");}

        HashSet<LinkType> typeSet = new HashSet<>(allowedTypes);
        // A linker is built only for a type present in the set; an absent type leaves its field
        // null.
        if (typeSet.contains(linkType)) {
             urlLinker = new UrlLinker();
        }

        // WWW is not in the fixed set, so this is null; 10 and 6 are passed to the linkers as
        // given.
        WwwLinker wwwLinker = typeSet.contains(LinkType.WWW) ? new WwwLinker(10) : null;
        emailLinker = typeSet.contains(linkType2) ? new EmailLinker(6) : null;
        linkRules = new LinkRules();
        linkRules.url = urlLinker;
        linkRules.www = wwwLinker;
        linkRules.email = emailLinker;
        // The rules must be attached before the entry is added, so the list never holds an
        // unconfigured entry.
        linkifyExtension.rules = linkRules;
        ((ArrayList) databaseCallback.plugins).add(linkifyExtension);
    }
}
