/*
 * Parses an XML channel list from a stream into CatchupChannel objects. parse turns off namespace
 * processing, hands the parser to readFeed and closes the stream when done. readFeed walks every
 * event up to the end of the document. For each channel start tag it takes the id attribute, the
 * first display-name through readText, and the icon attribute. Any error stops the walk, and the
 * channels gathered so far are returned.
 */
package com.briletra.utils

import android.util.Xml
import com.briletra.repository.models.CatchupChannel
import java.io.IOException
import java.io.InputStream
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

class ParserChannels {

    private var ns: String? = null

    // We don't use namespaces
    @Throws(XmlPullParserException::class, IOException::class)
    fun parse(inputStream: InputStream): ArrayList<CatchupChannel> {
        inputStream.use { inputStream ->
            val parser: XmlPullParser = Xml.newPullParser()
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false)
            parser.setInput(inputStream, null)
            return readFeed(parser)
        }
    }

    private fun readFeed(parser: XmlPullParser): ArrayList<CatchupChannel> {
        val channels = ArrayList<CatchupChannel>()

        try {

            var event: Int = parser.eventType
            while (event != XmlPullParser.END_DOCUMENT) {
                val name: String? = parser.name
                if (event == XmlPullParser.START_TAG) {
                    // Only <channel> elements with a usable id are kept
                    var flag = false
                    val catchupChannel = CatchupChannel()
                    if (name == "channel") {
                        flag = true
                        // The id is the element's first attribute by position, not looked up by
                        // name; a channel with no attributes throws and ends the parse.
                        catchupChannel.id = parser.getAttributeValue(0)
                        // A missing id, an empty id or the literal text "null" all reject the
                        // channel.
                        if ("null" == catchupChannel.id || catchupChannel.id == null || catchupChannel.id == "")
                            flag = false

                        // Expects display-name (further display-names are skipped), then icon, in that order;
                        // other children are left unread.
                        parser.nextTag()
                        if (parser.name == "display-name" && parser.eventType == XmlPullParser.START_TAG) {
                            catchupChannel.display_name = readText(parser)
                        }
                        parser.nextTag()
                        while (parser.name == "display-name" && parser.eventType == XmlPullParser.START_TAG) {
                            readText(parser)
                            parser.nextTag()
                        }
                        if (parser.name == "icon" && parser.eventType == XmlPullParser.START_TAG) {
                            catchupChannel.icon = parser.getAttributeValue(0)
                            // This steps past the icon start tag; the outer next() then carries on
                            // from there, so any remaining children are read as ordinary events
                            // and dropped.
                            parser.next()
                        }
                    }
                    if (flag) {
                        channels.add(catchupChannel)
                    }
                }
                event = parser.next()
            }

        } catch (e: Throwable) {
        }

        // The loop ends here at END_DOCUMENT or after any exception, which is swallowed, so the
        // list may be partial.
        return channels
    }


    @Throws(IOException::class, XmlPullParserException::class)
    private fun readText(parser: XmlPullParser): String {
        var result = ""
        // For an empty element the next event is its end tag, so "" is returned and the parser
        // stays on that tag.
        if (parser.next() == XmlPullParser.TEXT) {
            result = parser.text
            // This moves onto the closing tag, so the caller's nextTag lands on the following
            // sibling.
            parser.nextTag()
        }
        return result
    }

}
