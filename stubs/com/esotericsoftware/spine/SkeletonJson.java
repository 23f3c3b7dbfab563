package com.esotericsoftware.spine;

// Stand-in for spine-libgdx's JSON reader: checks region attachments against the atlas and reads animation lengths.

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.GdxRuntimeException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SkeletonJson {
    private final TextureAtlas atlas;

    public SkeletonJson(TextureAtlas atlas) {
        this.atlas = atlas;
    }

    /**
     * Reads only the name, skins and animation lengths; bones, slots and the other sections are
     * never parsed, so faults there go unnoticed, unlike spine-libgdx.
     */
    public SkeletonData readSkeletonData(FileHandle file) {
        String name = file.name();
        int dot = name.lastIndexOf('.');
        if (dot >= 0) {
            name = name.substring(0, dot);
        }
        try {
            JSONObject root = new JSONObject(file.readString());
            Object skins = root.opt("skins");
            if (skins instanceof JSONObject) {
                JSONObject byName = (JSONObject) skins;
                for (Iterator<String> it = byName.keys(); it.hasNext(); ) {
                    checkSkin(byName.getJSONObject(it.next()));
                }
            } else if (skins instanceof JSONArray) {
                JSONArray list = (JSONArray) skins;
                for (int n = 0; n < list.length(); n++) {
                    JSONObject attachments = list.getJSONObject(n).optJSONObject("attachments");
                    if (attachments != null) {
                        checkSkin(attachments);
                    }
                }
            }
            List<Animation> animations = new ArrayList<>();
            JSONObject animationMap = root.optJSONObject("animations");
            if (animationMap != null) {
                for (Iterator<String> it = animationMap.keys(); it.hasNext(); ) {
                    String animationName = it.next();
                    animations.add(new Animation(animationName, (float) maxTime(animationMap.get(animationName))));
                }
            }
            return new SkeletonData(name, animations);
        } catch (JSONException e) {
            throw new GdxRuntimeException("Error reading skeleton file: " + file.path(), e);
        }
    }

    private void checkSkin(JSONObject slots) throws JSONException {
        for (Iterator<String> slotNames = slots.keys(); slotNames.hasNext(); ) {
            JSONObject attachments = slots.getJSONObject(slotNames.next());
            for (Iterator<String> names = attachments.keys(); names.hasNext(); ) {
                String attachmentName = names.next();
                JSONObject attachment = attachments.getJSONObject(attachmentName);
                // Only region attachments are looked up here; spine-libgdx's atlas loader also
                // fails when a mesh or linked mesh names a missing region.
                if (!"region".equals(attachment.optString("type", "region"))) {
                    continue;
                }
                String path = attachment.optString("path", attachmentName);
                if (atlas.findRegion(path) == null) {
                    throw new GdxRuntimeException("Region not found in atlas: " + path + " (attachment: " + attachmentName + ")");
                }
            }
        }
    }

    private static double maxTime(Object value) throws JSONException {
        double max = 0;
        if (value instanceof JSONObject) {
            JSONObject object = (JSONObject) value;
            for (Iterator<String> it = object.keys(); it.hasNext(); ) {
                String key = it.next();
                Object child = object.get(key);
                if ("time".equals(key) && child instanceof Number) {
                    max = Math.max(max, ((Number) child).doubleValue());
                } else {
                    max = Math.max(max, maxTime(child));
                }
            }
        } else if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            for (int n = 0; n < array.length(); n++) {
                max = Math.max(max, maxTime(array.get(n)));
            }
        }
        return max;
    }
}
