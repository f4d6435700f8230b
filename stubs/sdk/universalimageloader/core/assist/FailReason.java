package universalimageloader.core.assist;

/**
 * Stand-in for Universal-Image-Loader's failure reason, which can't be had here: no registry
 * serves this package. Why an image failed to load.
 */
public enum FailReason
{
    IO_ERROR,
    DECODING_ERROR
}
