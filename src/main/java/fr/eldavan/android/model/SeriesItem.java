/*
 * Converts one podcast series, as Gson fills it from the categories response, into a non-playable
 * on-demand Services.Service. toService picks square and rectangular artwork and builds a single
 * BearerIP source with a name, sort key, description and series id. It attaches a JSON description
 * holding a multimedia list of the images and their sizes, then sets the ids and the favourite
 * flag on the service.
 */
package fr.eldavan.android.model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import uk.co.eldavan.base.controller.RPMainApplication;
import uk.co.eldavan.base.model.BearerIP;
import uk.co.eldavan.base.model.Services;
import uk.co.eldavan.base.utils.RPUtils;

/**
 * The fields have no annotations, so Gson maps JSON keys by field name; a missing key leaves its
 * field null.
 */
public class SeriesItem {

    // Image used in podcast.
    String imageUrl;
    String description;
    String imageSquare;
    String seriesId;
    String title;
    String rpId;

    public Services.Service toService() {

        Services.Service service = Services.getInstance().newServiceInstance();
        service.playable = false;
        service.setServiceType(Services.ServiceType.OD);

        BearerIP ip = new BearerIP();

        // These sizes go into the multimedia entries; each pair is reset to 0 below when its image
        // is missing.
        int PODCAST_IMAGE_WIDTH_SQ = 1400;
        int PODCAST_IMAGE_HEIGHT_SQ = 1400;

        int PODCAST_IMAGE_WIDTH_REC = 1920;
        int PODCAST_IMAGE_HEIGHT_REC = 1080;

        // Work out which image to use.
        if (imageSquare != null) {
            // Use SQUARE.
            ip.imageUrl = imageSquare;

            if (imageUrl != null) {
                // Also use IMAGE as RECTANGULAR.
                ip.rectangularImage = imageUrl;
            } else {
                PODCAST_IMAGE_HEIGHT_REC = 0;
                PODCAST_IMAGE_WIDTH_REC = 0;
            }
        } else {
            // No SQUARE available.
            if (imageUrl != null) {
                // Use IMAGE as square.
                ip.imageUrl = imageUrl;

                PODCAST_IMAGE_HEIGHT_REC = 0;
                PODCAST_IMAGE_WIDTH_REC = 0;
            } else {
                // NO IMAGE available.
                PODCAST_IMAGE_HEIGHT_SQ = 0;
                PODCAST_IMAGE_WIDTH_SQ = 0;

                PODCAST_IMAGE_HEIGHT_REC = 0;
                PODCAST_IMAGE_WIDTH_REC = 0;
            }
        }

        ip.name = title;

        // The sort key is the title's first character unchanged, so "Morning Talk" gives "M" and
        // "morning" gives "m"; a null or empty title gives "#".
        String alphanumericKey = "";
        if (!RPUtils.isEmpty(title))
            alphanumericKey += title.charAt(0);
        else
            alphanumericKey = "#";
        ip.alphanumericKey = alphanumericKey;

        ip.description = description;
        ip.seriesId = seriesId;

        // The source carries exactly one id, this rpId, even when it is null.
        String[] rpIds = {rpId};
        ip.odRpIds = rpIds;

        JSONObject json = new JSONObject();
        try {
            json.put("id", seriesId);
            json.put("rpId", rpId);
            json.put("name", title);
            json.put("description", description);

            JSONArray multimediaArray = new JSONArray();

            // Add IMAGE SQUARE.
            JSONObject itemSq = new JSONObject();
            itemSq.put("url", ip.imageUrl);
            itemSq.put("mimeValue", "image/png");
            itemSq.put("width", PODCAST_IMAGE_WIDTH_SQ);
            itemSq.put("height", PODCAST_IMAGE_HEIGHT_SQ);
            multimediaArray.put(itemSq);

            // Add IMAGE RECTANGULAR.
            if (ip.rectangularImage != null) {
                JSONObject itemNm = new JSONObject();
                itemNm.put("url", ip.rectangularImage);
                itemNm.put("mimeValue", "image/png");
                itemNm.put("width", PODCAST_IMAGE_WIDTH_REC);
                itemNm.put("height", PODCAST_IMAGE_HEIGHT_REC);
                multimediaArray.put(itemNm);
            }

            json.put("multimedia", multimediaArray);

            JSONObject podcastJson = new JSONObject();
            podcastJson.put("id", seriesId);
            json.put("series", podcastJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ip.json = json;

        service.odId = seriesId;
        service.id = rpId;

        service.addODSource(ip);

        // The favourite state is looked up last, once the ids and the source are on the service.
        service.setFavourite(RPMainApplication.getInstance().isFavourite(service));

        return service;
    }
}
