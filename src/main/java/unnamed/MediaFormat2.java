/*
 * A mutable builder for TrackFormat. build passes this object to the TrackFormat constructor, and
 * the other constructor copies the fields back from an existing TrackFormat, so a format can be
 * changed field by field and rebuilt. The setters for the label and the two MIME types convert
 * their input before storing it.
 */
package unnamed;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.UnmodifiableIterator;
import java.util.List;

public final class MediaFormat2 {
    public int accessibilityChannel;
    public int accessibilityMode;
    public float frameRate;
    public List initData;
    public boolean isForced;
    public int kind;
    public byte[] projectionData;
    public long subsampleOffsetUs;
    public DrmData drmInitData;
    public int selectionFlags;
    public String label;
    public String language;
    public String containerMimeType;
    public String sampleMimeType;
    public String id;
    public String codecs;
    public int roleFlags;
    public ImmutableList streamType;
    public int bitrate;
    public int maxInputSize;
    public int width;
    public int height;
    public int channelCount;
    public int sampleRate;
    public int pcmEncoding;
    public int encoderDelay;
    public float pixelWidthHeightRatio;
    public int stereoMode;
    public int colorSpace;
    public int colorRange;
    public int colorTransfer;
    public int maxSubLayers;
    public int tileCountHorizontal;
    public int flags;
    public boolean gapless;
    public TrackMetadata metadata;
    public int cueReplacementBehavior;
    public int type;
    public int cryptoType;
    public StereoInfo stereoInfo;
    public String tag;

    /**
     * Copies field by field. Lists and the projection byte array are shared with the source, not
     * duplicated. type is not read from the source, so it stays 0.
     */
    public MediaFormat2(TrackFormat builder) {
        this.label = builder.label;
        this.language = builder.language;
        this.streamType = builder.streamType;
        this.codecs = builder.codecs;
        this.selectionFlags = builder.selectionFlags;
        this.roleFlags = builder.roleFlags;
        this.bitrate = builder.bitrate;
        this.maxInputSize = builder.maxInputSize;
        this.id = builder.id;
        this.drmInitData = builder.drmInitData;
        this.tag = builder.tag;
        this.containerMimeType = builder.containerMimeType;
        this.sampleMimeType = builder.sampleMimeType;
        this.width = builder.width;
        this.height = builder.height;
        this.initData = builder.initData;
        this.metadata = builder.metadata;
        this.subsampleOffsetUs = builder.subsampleOffsetUs;
        this.gapless = builder.gapless;
        this.channelCount = builder.channelCount;
        this.sampleRate = builder.sampleRate;
        this.pcmEncoding = builder.pcmEncoding;
        this.encoderDelay = builder.encoderDelay;
        this.frameRate = builder.frameRate;
        this.accessibilityMode = builder.accessibilityMode;
        this.isForced = builder.isForced;
        this.pixelWidthHeightRatio = builder.pixelWidthHeightRatio;
        this.projectionData = builder.projectionData;
        this.stereoMode = builder.stereoMode;
        this.stereoInfo = builder.stereoInfo;
        this.colorSpace = builder.colorSpace;
        this.colorRange = builder.colorRange;
        this.colorTransfer = builder.colorTransfer;
        this.maxSubLayers = builder.maxSubLayers;
        this.tileCountHorizontal = builder.tileCountHorizontal;
        this.kind = builder.kind;
        this.flags = builder.flags;
        this.accessibilityChannel = builder.accessibilityChannel;
        this.cueReplacementBehavior = builder.cueReplacementBehavior;
        this.cryptoType = builder.cryptoType;
    }

    public MediaFormat2() {
        UnmodifiableIterator emptyIterator = ImmutableList.of().iterator();
        // streamType starts as an empty immutable list rather than null.
        this.streamType = ImmutableList.of();
        // A fresh builder sets these numbers to -1 instead of Java's default 0. Fields not listed
        // here, such as kind, flags, roleFlags and selectionFlags, stay 0, and the strings stay
        // null.
        this.bitrate = -1;
        this.maxInputSize = -1;
        this.width = -1;
        this.height = -1;
        this.channelCount = -1;
        this.sampleRate = -1;
        this.pcmEncoding = -1;
        this.encoderDelay = -1;
        this.frameRate = -1.0f;
        this.pixelWidthHeightRatio = 1.0f;
        this.stereoMode = -1;
        this.colorSpace = -1;
        this.colorRange = -1;
        this.colorTransfer = -1;
        this.maxSubLayers = -1;
        this.tileCountHorizontal = -1;
        this.accessibilityChannel = -1;
        this.cueReplacementBehavior = 1;
        this.cryptoType = 0;
        this.type = 0;
        this.subsampleOffsetUs = Long.MAX_VALUE;
    }

    public final void setKind(int i) {
        this.kind = i;
    }

    /**
     * Each call builds a new TrackFormat from the current field values.
     */
    public final TrackFormat build() {
        return new TrackFormat(this);
    }

    /**
     * Stores the number as decimal text: 3 becomes "3" and -1 becomes "-1".
     */
    public final void setLabel(int i) {
        this.label = Integer.toString(i);
    }

    public final void setContainerMimeType(String str) {
        // Both MIME setters store whatever MimeTypeUtils.normalize returns rather than the given
        // string.
        this.containerMimeType = MimeTypeUtils.normalize(str);
    }

    public final void setSampleMimeType(String str) {
        this.sampleMimeType = MimeTypeUtils.normalize(str);
    }
}
