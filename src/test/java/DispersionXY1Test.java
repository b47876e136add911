/*
 * Checks that DispersionXY1 reads a separate X list (serieXj) for each series, pairs it with that
 * series' own Y values, and styles each series by its own tipo.
 */
import static org.junit.Assert.assertEquals;

import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.XYLineAndShapeRenderer;
import org.jfree.data.xy.XYDataset;
import org.junit.Test;

public class DispersionXY1Test {

    @Test
    public void cadaSerieTieneSuPropiaX() {
        JFreeChart chart = PaginaPrueba.iniciar(new DispersionXY1(), "numeroSeries", "2",
                "titulo", "Medidas", "tituloX", "Distancia",
                "serie0", "4|5", "serieX0", "1|2|3", "nombre0", "A", "tipo0", "1",
                "serie1", "6,5|7", "serieX1", "10|20", "nombre1", "B", "tipo1", "0");
        XYPlot plot = (XYPlot) chart.getPlot();
        XYDataset datos = plot.getDataset();
        assertEquals("Distancia", plot.getDomainAxis().getLabel());
        assertEquals(2, datos.getSeriesCount());
        // serie0 has two Y values against three X values, and only two points are kept.
        assertEquals(2, datos.getItemCount(0));
        assertEquals(2.0, datos.getXValue(0, 1), 0);
        assertEquals(5.0, datos.getYValue(0, 1), 0);
        // La segunda serie no toma los valores X de la primera
        assertEquals(10.0, datos.getXValue(1, 0), 0);
        assertEquals(6.5, datos.getYValue(1, 0), 0);
        XYLineAndShapeRenderer renderer = (XYLineAndShapeRenderer) plot.getRenderer();
        // tipo0 is "1", so series 0 draws no lines; tipo1 is "0", so series 1 draws lines.
        assertEquals(false, renderer.getSeriesLinesVisible(0));
        assertEquals(true, renderer.getSeriesLinesVisible(1));
    }
}
